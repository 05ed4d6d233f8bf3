/*
 * Binds ZiTiActivity's views and click handlers on top of the base title-activity binding and
 * undoes both on unbind. The constructor first lets the superclass bind its views, then looks up
 * each required view by id, assigns the activity's fields, and attaches debouncing listeners:
 * currentLoc and locImg both call clickToGetCurrentPlaceStation, and selectOtherZitiStation calls
 * clickToSearchStation. unbind clears this class's fields and listeners before calling
 * super.unbind, and throws IllegalStateException if it is called a second time.
 */
package com.valvito.freshsale.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvito.freshsale.R;
import com.valvito.freshsale.activity.BaseMvpWithTitleActivity_ViewBinding;

public class ZiTiActivity_ViewBinding extends BaseMvpWithTitleActivity_ViewBinding {
  private ZiTiActivity target;

  /**
   * These view references are kept only so unbind can detach the listeners set on them.
   */
  private View view2131296420;

  private View view2131296672;

  private View view2131296857;

  @UiThread
  public ZiTiActivity_ViewBinding(ZiTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiTiActivity_ViewBinding(final ZiTiActivity target, View source) {
    // The base binding runs first, so its fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.locationList, "field 'recyclerView'", RecyclerView.class);
    target.parentLayer = Utils.findRequiredViewAsType(source, R.id.parentLayer, "field 'parentLayer'", LinearLayout.class);
    target.mNoStation = Utils.findRequiredViewAsType(source, R.id.noStation, "field 'mNoStation'", TextView.class);
    // currentLoc is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.currentLoc, "field 'mCurrentLoc' and method 'clickToGetCurrentPlaceStation'");
    target.mCurrentLoc = Utils.castView(view, R.id.currentLoc, "field 'mCurrentLoc'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToGetCurrentPlaceStation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectOtherZitiStation, "field 'mSelectOtherZitiStation' and method 'clickToSearchStation'");
    target.mSelectOtherZitiStation = Utils.castView(view, R.id.selectOtherZitiStation, "field 'mSelectOtherZitiStation'", TextView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToSearchStation(p0);
      }
    });
    // locImg has no field and shares the label's handler, so tapping the icon or the label does
    // the same thing.
    view = Utils.findRequiredView(source, R.id.locImg, "method 'clickToGetCurrentPlaceStation'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToGetCurrentPlaceStation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiTiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentLayer = null;
    target.mNoStation = null;
    target.mCurrentLoc = null;
    target.mSelectOtherZitiStation = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;

    // The base bindings are released last, the reverse of the order in which they were set up.
    super.unbind();
  }
}
