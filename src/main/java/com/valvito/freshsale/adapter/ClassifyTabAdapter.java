/*
 * Supplies vertical tab data from a list of ResCategory, one tab per entry. Each tab is labelled
 * with its categoryName in size-13 text and uses the same background drawable, with no icon or
 * badge. A null list gives zero tabs.
 */
package com.valvito.freshsale.adapter;

import android.graphics.Color;

import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResCategory;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class ClassifyTabAdapter implements TabAdapter {
    private List<ResCategory> list;

    public ClassifyTabAdapter(List<ResCategory> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // An empty or null list returns no title rather than failing on get, but a position past
        // the end of a non-empty list still throws.
        if (list == null || list.size() == 0) {
            return null;
        }
        return new ITabView.TabTitle.Builder()
                .setContent(list.get(position).categoryName)
                .setTextColor(Color.parseColor("#54D75D"), Color.parseColor("#535353")).setTextSize(13)//设置大小
                .build();
    }
    /**
     * Returns the category behind a tab, or null when no list was given; an out-of-range position
     * throws as List.get does.
     */
    public ResCategory getData(int position){
        if (list == null) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public int getBackground(int position) {
        return R.drawable.classify_vertical_tab;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }
}
