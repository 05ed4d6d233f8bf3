/*
 * Builds label strings and SpannableStringBuilders for balances, order details, membership plans,
 * coupons and goods. Three helpers apply colour and size spans over a range; the other methods
 * find where the styled part starts by searching for a separator (line break, "：" or "¥") and
 * style from just after it to the end. When the separator is absent, indexOf gives -1, so the
 * start becomes 0 and the whole text is styled.
 */
package com.valvito.freshsale.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResUserProfile;
import com.valvito.freshsale.http.response.ResVipChargeType;

/**
 * Texts and spans for labels. Sizes are in dp; start/end are character indexes, end exclusive.
 */
public class StringUtils {

    /**
     * Text later inserted at a span's start joins the span; text inserted at its end does not.
     */
    private static final int FLAGS = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

    public static SpannableStringBuilder getSpannedText(String text, int start, int end, int color, int size) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new ForegroundColorSpan(color), start, end, FLAGS);
        sb.setSpan(new AbsoluteSizeSpan(size, true), start, end, FLAGS);
        return sb;
    }

    public static SpannableStringBuilder getSpannedSizeChangedText(String text, int start, int end, int size) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new AbsoluteSizeSpan(size, true), start, end, FLAGS);
        return sb;
    }

    public static SpannableStringBuilder getSpannedColorChangedText(String text, int start, int end, String color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Color.parseColor throws IllegalArgumentException for an unreadable colour string.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, FLAGS);
        return sb;
    }

    /** 获取验证码按钮的倒计时文字 */
    public static String countDownText(int count) {
        // count 60 gives "60秒后重新获取".
        return count + "秒后重新获取";
    }

    /** "余额(元)\n12.00": the amount after the line break large and bold. */
    public static SpannableStringBuilder getBalanceText(String text) {
        // For "余额(元)\n12.00" the break is at 5, so start is 6 and "12.00" gets 30 dp and bold.
        int start = text.indexOf("\n") + 1;
        SpannableStringBuilder sb = getSpannedSizeChangedText(text, start, text.length(), 30);
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), FLAGS);
        return sb;
    }

    /** "订单编号：xxx": the value after "：" in the given colour. */
    public static SpannableStringBuilder getOrderDetailBottomText(String text, String color) {
        // Only the full-width colon "：" is found; a text with ":" gets start 0 and is coloured
        // whole.
        return getSpannedColorChangedText(text, text.indexOf("：") + 1, text.length(), color);
    }

    /** "合计：¥12.00": the amount in orange. */
    public static SpannableStringBuilder getOrderDetailBottomText(String text) {
        return getOrderDetailBottomText(text, "#FF8019");
    }

    /** 会员到期时间（登录资料中的 roleDate） */
    public static String getVipExpireDate() {
        ResUserProfile profile = MyApplication.getProfile();
        // With no profile or no roleDate the label ends right after the colon.
        String date = profile == null || profile.roleDate == null ? "" : profile.roleDate;
        return "会员有效期至：" + date;
    }

    private static String getMemberTypeText(ResVipChargeType type) {
        // Any expire_type other than "year" (case ignored) counts in months: expire_num 3 with
        // "month" gives "3个月" then the price line.
        String unit = "year".equalsIgnoreCase(type.expire_type) ? "年" : "个月";
        return type.expire_num + unit + "\n" + PriceUtils.getPriceStringWithSymbol(type.require_money);
    }

    /** Checked plan: the button's own (checked) text colour, price large. */
    public static SpannableStringBuilder getSelectedMemberTypeText(ResVipChargeType type) {
        String text = getMemberTypeText(type);
        return getSpannedSizeChangedText(text, text.indexOf("\n") + 1, text.length(), 18);
    }

    /** Unchecked plan: the price in orange. */
    public static SpannableStringBuilder getUnSelectedMemberTypeText(Context context, ResVipChargeType type) {
        String text = getMemberTypeText(type);
        return getSpannedText(text, text.indexOf("\n") + 1, text.length(),
                context.getResources().getColor(R.color.color_ff8019), 18);
    }

    /** 优惠券左侧面额，如 "¥10"，数字放大 */
    public static SpannableStringBuilder getCouponLeftText(Context context, int faceValue) {
        // faceValue 10 gives "¥10"; the span from 1 to 3 enlarges "10" and leaves "¥" at the
        // view's size.
        String text = "¥" + faceValue;
        return getSpannedSizeChangedText(text, 1, text.length(), 30);
    }

    /** "¥12.50": the amount after the ¥ at the given size. */
    public static SpannableStringBuilder getGoodsPriceText(String price, int size) {
        // For "¥12.50" the ¥ is at 0, so 1 to 6 covers "12.50".
        return getSpannedSizeChangedText(price, price.indexOf("¥") + 1, price.length(), size);
    }

    public static String getGoodsSaleNumText(Context context, long sales) {
        return "已售" + sales + "件";
    }
}
