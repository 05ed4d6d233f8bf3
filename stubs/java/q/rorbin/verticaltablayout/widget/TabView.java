package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * Stand-in for TabView of VerticalTabLayout (q.rorbin.verticaltablayout), which no registry
 * serves: one tab, showing its title in the selected or normal colour; checked while selected
 * (state_checked for its background).
 */
public class TabView extends TextView implements Checkable {

    private static final int[] CHECKED = {android.R.attr.state_checked};
    private ITabView.TabTitle title;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad / 3, pad, pad / 3, pad);
    }

    public void setTitle(ITabView.TabTitle title) {
        this.title = title;
        setText(title.content);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        setTextColor(checked ? title.colorSelected : title.colorNormal);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setTextColor(checked ? title.colorSelected : title.colorNormal);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }
}
