/*
 * Formats prices as display strings, with or without a currency prefix, and totals a cart. Float
 * prices always show exactly two decimals through DecimalFormat("0.00"), which rounds HALF_EVEN by
 * default. The double overload rounds to a whole number instead.
 */
package com.valvito.freshsale.utils;

import com.valvito.freshsale.http.response.ResCart;

import java.text.DecimalFormat;
import java.util.List;

public class PriceUtils {

    public static String getPriceStringWithSymbol(float price){
        DecimalFormat df = new DecimalFormat("0.00");
        // For example, 3.5f gives "3.50", and the method returns "¥3.50".
        String priceString = df.format(price);
        String StringwithS = "¥" + priceString;
        return StringwithS;
    }

    public static String getPriceString(float price){
        DecimalFormat df = new DecimalFormat("0.00");
        String priceString = df.format(price);
        return priceString;
    }

    public static String getPriceString(double price){
        // The pattern "0" drops decimals: 12.6 gives "13" and, under HALF_EVEN, 12.5 gives "12".
        DecimalFormat df = new DecimalFormat("0");
        String priceString = df.format(price);
        return priceString;
    }

    /**
     * 给price添加¥符号
     * @param priceString
     * @return
     */
    public static String getPriceStringWithSymbol(String priceString){

        // The prefix is skipped if the symbol appears anywhere in the string, so "¥5" comes back
        // unchanged; a null argument throws NullPointerException.
        if(priceString.contains("¥")){
            return priceString;
        }else {
            String StringwithS = "¥" + priceString;
            return StringwithS;
        }
    }

    public static String getTotalPriceOfCart(List<ResCart> carts){
        float totalPrice = 0;
        // A null or empty list yields "¥0.00". Otherwise each line adds amount times its product's
        // price, so every cart entry needs a non-null product.
        if(carts != null && carts.size() > 0){
            for (ResCart cart : carts){
                totalPrice += cart.amount * cart.product.price;
            }

            return PriceUtils.getPriceStringWithSymbol(totalPrice);
        }

        return PriceUtils.getPriceStringWithSymbol(0f);
    }

    /**
     * 数量 * 价格
     * @param count
     * @param price
     * @return
     */
    public static String getTotalPrice(int count, float price) {

        float totalPrice = (count * (price * 100))/100;
        return getPriceStringWithSymbol(totalPrice);
    }

    public static String getVipPriceStringWithSymbol(float price){
        // Same two-decimal formatting as above, with a VIP-price label in front of the symbol.
        DecimalFormat df = new DecimalFormat("0.00");
        String priceString = df.format(price);
        String StringwithS = "会员价：¥" + priceString;
        return StringwithS;
    }
}
