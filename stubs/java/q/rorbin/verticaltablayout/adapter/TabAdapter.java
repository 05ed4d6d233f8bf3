package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * Stand-in for TabAdapter of VerticalTabLayout (q.rorbin.verticaltablayout), which no registry
 * serves: the count, title and background of each tab (icon and badge may be null).
 */
public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
