/*
 * Animator listener that, once an animation ends, removes the animated view from an optional
 * container, plays a scale animation on the cart view, and then fires an optional completion
 * callback. Each constructor fills a different set of fields. Only the four-argument callback
 * constructor sets the callback, and the container is null when the constructor without one is
 * used. Start, cancel and repeat events do nothing.
 */
package com.valvito.freshsale.listener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.valvito.freshsale.R;

public class AnimatorListenerImp implements Animator.AnimatorListener {
    public interface OnCompleteCallBack{
        void onComplete();
    }
    private Context context;
    private View cartView;
    private ViewGroup container;
    private TextView cartNum;
    private int count;
    private OnCompleteCallBack callBack;

    public AnimatorListenerImp(Context context,View cartView, ViewGroup container) {
        this.cartView = cartView;
        this.container = container;
        this.context = context;
    }

    public AnimatorListenerImp(Context context,View cartView, ViewGroup container,OnCompleteCallBack callBack) {
        this(context,cartView,container);
        this.callBack = callBack;
    }

    public AnimatorListenerImp(Context context,View cartView, ViewGroup container,TextView cartNum,int initNum){
        this(context,cartView,container);
        this.cartNum = cartNum;
        this.count = initNum;
    }

    public AnimatorListenerImp(Context context,View cartView,TextView cartNum,int initNum){
        this(context,cartView,null);
        this.cartNum = cartNum;
        this.count = initNum;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With a null container the animated view stays where it is. Otherwise the animation must
        // be an ObjectAnimator whose target is a View, or these casts throw ClassCastException.
        if(container != null) {
            ObjectAnimator oa = (ObjectAnimator) animation;
            View view = (View) oa.getTarget();
            container.removeView(view);
        }
        // The cart animation is started before the callback runs, so the callback sees it already
        // running.
        Animation shop = AnimationUtils.loadAnimation(context, R.anim.shop_scale);
        cartView.startAnimation(shop);
        if(callBack != null){
            callBack.onComplete();
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
