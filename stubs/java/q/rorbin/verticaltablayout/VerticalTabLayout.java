package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), which no registry serves: a
 * scrolling vertical list of the tabs that a TabAdapter describes. A click or setTabSelected
 * selects a tab and tells the listeners (onTabReselected when it was selected already).
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabView selected;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        selected = null;
        // Each tab gets only its title and background here; getIcon and getBadge are never called,
        // whereas the library's layout also puts the adapter's icon and badge on every tab.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setTabSelected(int position) {
        TabView tab = (TabView) tabs.getChildAt(position);
        boolean changed = tab != selected;
        if (changed) {
            if (selected != null) {
                selected.setChecked(false);
            }
            tab.setChecked(true);
            selected = tab;
            post(() -> tab.requestRectangleOnScreen(new Rect(0, 0, tab.getWidth(), tab.getHeight())));
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (changed) {
                listener.onTabSelected(tab, position);
            } else {
                listener.onTabReselected(tab, position);
            }
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
