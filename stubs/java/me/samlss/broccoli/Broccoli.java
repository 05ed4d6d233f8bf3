package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Broccoli (me.samlss.broccoli, skeleton placeholders), which no registry serves:
 * show() puts each parameter's drawable on its view as background (an ImageView also loses its
 * image meanwhile); removeAllPlaceholders() gives each view back what it had.
 */
public class Broccoli {

    private final List<PlaceholderParameter> parameters = new ArrayList<>();
    /** view -> {background, image} as they were before show() */
    private final Map<View, Drawable[]> saved = new LinkedHashMap<>();

    public void addPlaceholders(PlaceholderParameter... placeholderParameters) {
        parameters.addAll(Arrays.asList(placeholderParameters));
    }

    public void show() {
        for (PlaceholderParameter parameter : parameters) {
            View view = parameter.view;
            if (saved.containsKey(view)) {
                continue;
            }
            ImageView image = view instanceof ImageView ? (ImageView) view : null;
            saved.put(view, new Drawable[]{view.getBackground(), image == null ? null : image.getDrawable()});
            view.setBackground(parameter.drawable);
            if (image != null) {
                image.setImageDrawable(null);
            }
        }
    }

    public void removeAllPlaceholders() {
        for (Map.Entry<View, Drawable[]> entry : saved.entrySet()) {
            View view = entry.getKey();
            view.setBackground(entry.getValue()[0]);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(entry.getValue()[1]);
            }
        }
        saved.clear();
        parameters.clear();
    }
}
