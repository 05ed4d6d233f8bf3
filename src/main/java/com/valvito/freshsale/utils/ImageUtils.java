/*
 * Image helpers. Server and local images are loaded into ImageViews with Glide, TextViews get a
 * compound drawable plus text, and Broccoli builds a shimmer placeholder. Every server load passes
 * the path through getServerImageUrl and uses the application context, so requests are not tied to
 * an activity's lifecycle. Null or empty paths are skipped, and the view keeps whatever image it
 * already shows.
 */
package com.valvito.freshsale.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.BroccoliGradientDrawable;
import me.samlss.broccoli.PlaceholderParameter;

public class ImageUtils {

    /**
     * uri is a server-relative path. The base is prepended in getServerImageUrl, so passing a full
     * URL would produce a doubled address.
     */
    public static void loadImage(@NonNull ImageView imageView, @NonNull String uri){

        if(!TextUtils.isEmpty(uri)) {
            Glide.with(MyApplication.getContext())
                    .load(getServerImageUrl(uri))
                    .into(imageView);
        }
    }

    public static void loadLocalImage(@NonNull ImageView imageView, @NonNull String path){

        if(!TextUtils.isEmpty(path)) {
            Glide.with(MyApplication.getContext())
                    .load("file://" + path)
                    .into(imageView);
        }
    }

    /**
     * Glide decodes the image at width by height pixels instead of the view's measured size.
     */
    public static void loadImage(@NonNull ImageView imageView, @NonNull String uri, int width, int height){

        if(!TextUtils.isEmpty(uri)) {
            Glide.with(MyApplication.getContext())
                    .load(getServerImageUrl(uri))
                    .apply(RequestOptions.overrideOf(width, height))
                    .into(imageView);
        }
    }

    /**
     * When uri is empty no request starts, so the placeholder is not shown either.
     */
    public static void loadImage(@NonNull ImageView imageView, @NonNull String uri, int placeholderDrawable){

        if(!TextUtils.isEmpty(uri)) {
            Glide.with(MyApplication.getContext())
                    .load(getServerImageUrl(uri))
                    .apply(RequestOptions.placeholderOf(placeholderDrawable))
                    .into(imageView);
        }
    }

    /**
     * There is no target view: submit() starts a background request, the circle-cropped result
     * reaches the caller only through listener, and a null listener means nobody receives it.
     */
    public static void loadPortraitImage(@NonNull String uri, RequestListener listener){

        if(!TextUtils.isEmpty(uri)) {
            Glide.with(MyApplication.getContext())
                    .load(getServerImageUrl(uri))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .listener(listener)
                    .submit();
        }
    }

    public static void setTextViewDrawableLeft(Resources resources, TextView textView, String textString, int drawableId){
        Drawable drawable = resources.getDrawable(drawableId);
        // Clears the other three compound drawables. The drawable is drawn at its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setText(textString);
    }

    public static void setTextViewDrawableRight(Resources resources, TextView textView, String textString, int drawableId){
        Drawable drawable = resources.getDrawable(drawableId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        textView.setText(textString);
    }

    public static void setTextViewDrawableTop(Resources resources, TextView textView, String textString, int drawableId){
        Drawable drawable = resources.getDrawable(drawableId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText(textString);
    }

    /**
     * The text comes from the me_canceled_order string, and the delete_btn icon goes on the left.
     */
    public static void setItemOrderCancelDeleteIcon(Resources resources, TextView textView, int position){
        String text = resources.getString(R.string.me_canceled_order);
        ImageUtils.setTextViewDrawableLeft(resources, textView, text, R.mipmap.delete_btn);
    }

    /**
     * Same icon with empty text, leaving only the drawable visible.
     */
    public static void setItemOrderDeleteIcon(Resources resources, TextView textView, int position){

        String text = "";
        ImageUtils.setTextViewDrawableLeft(resources, textView, text, R.mipmap.delete_btn);
    }

    /**
     * Plain concatenation with no separator added, so uri must begin with a slash; for example,
     * "/a.jpg" is appended straight after the base.
     */
    public static String getServerImageUrl(String uri){
        String prefix = "http://images.example/shop";
        return prefix + uri;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////// 骨架屏相关 //////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    private static PlaceholderParameter createPlaceholderParameter(ImageView imageView){
        // The placeholder covers imageView with a gradient that animates between two grays on a
        // linear interpolator.
        return new PlaceholderParameter.Builder()
                .setView(imageView)
                .setDrawable(new BroccoliGradientDrawable(Color.parseColor("#DDDDDD"),//dddddd
                        Color.parseColor("#CCCCCC"),//cccccc
                        0,
                        1000,
                        new LinearInterpolator()))
                .build();
    }

    private static Broccoli setPlaceHolder(ImageView imageView){
        // Each call creates a new Broccoli that holds a single placeholder for imageView.
        Broccoli broccoli = new Broccoli();
        broccoli.addPlaceholders(createPlaceholderParameter(imageView));
        return broccoli;
    }

    private static void loadImageWithBroccoli(@NonNull ImageView imageView, @NonNull String url) {
        final Broccoli broccoli = setPlaceHolder(imageView);
        broccoli.show();

        Glide.with(MyApplication.getContext())
                .load(getServerImageUrl(url))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        broccoli.removeAllPlaceholders();

                        imageView.setImageDrawable(resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                });
    }


}
