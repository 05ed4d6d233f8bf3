package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for PlaceholderParameter of Broccoli (me.samlss.broccoli), which no registry serves:
 * a view and the placeholder drawable that Broccoli.show() puts on it.
 */
public class PlaceholderParameter {

    final View view;
    final Drawable drawable;

    private PlaceholderParameter(Builder builder) {
        view = builder.view;
        drawable = builder.drawable;
    }

    public static class Builder {
        private View view;
        private Drawable drawable;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(this);
        }
    }
}
