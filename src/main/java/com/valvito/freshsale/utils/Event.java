/*
 * Event types carried on the app's RxBus. Every event class is NoneEvent or a subclass of it, so
 * each has a success flag and an optional error, exposed through BaseEvent.isSuccess. Subclasses
 * add the payload for one kind of change, such as cart edits, sorting, category choice, uploads,
 * location or order status. Most constructors fix success to true. Location, upload, sign and VIP
 * events take success and error from the caller, and CartNumEvent's no-argument form posts a
 * failure. Fields are public and mutable, and subscribers read them directly.
 */
package com.valvito.freshsale.utils;

import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.valvito.freshsale.http.response.ResOrderConfirm;
import com.valvito.freshsale.http.response.ResSku;
import com.valvito.freshsale.http.response.ResUploadImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Event {

    /**
     * Lets a subscriber test the outcome without knowing the concrete event type.
     */
    public interface BaseEvent {
        boolean isSuccess();
    }

    /**
     * Always marked successful; the outcome is the errCode passed in, stored as given.
     */
    public static class WXPayEvent extends NoneEvent{

        public int errCode;

        public WXPayEvent(int code){
            super(true, null);
            this.errCode = code;
        }
    }

    /**
     * The constructor accepts any pairing of success and error; nothing ties a non-null error to
     * success being false.
     */
    public static class NoneEvent implements  BaseEvent{
        public boolean success;
        public Throwable error;

        public NoneEvent(boolean success, Throwable error) {
            this.success = success;
            this.error = error;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        /**
         * Builds a bare success event with no payload. RxBus.stickySubscribeOnUi posts one after
         * each delivered sticky event to overwrite the stored value.
         */
        public static NoneEvent emitNoneEvent(){
            return new NoneEvent(true, null);
        }
    }

    /**
     * The four-argument form is an add that carries the click coordinates, the container view and
     * the SKU; the one-argument form is a remove.
     */
    public static class AddToCartEvent extends NoneEvent{

        public String productId;

        /**
         * Holds the caller's array itself, not a copy.
         */
        public int[] clickViewCoordinate;

        public ViewGroup container;

        public boolean isAdd;

        public ResSku sku;

        public AddToCartEvent(String productId, int[] coordinate, ViewGroup container, ResSku sku){
            super(true, null);
            this.productId = productId;
            this.clickViewCoordinate = coordinate;
            this.container = container;
            this.isAdd = true;
            this.sku = sku;
        }

        /**
         * A "remove" event, isAdd = false. coordinate, container and sku stay null, so
         * subscribers must check isAdd before reading them.
         */
        public AddToCartEvent(String productId){
            super(true, null);
            this.productId = productId;
            this.isAdd = false;
        }
    }

    /**
     * Same shape and rules as AddToCartEvent, but a separate type, so RxBus.subscribe routes it
     * only to listeners for this class. The one-argument form is a remove with coordinate,
     * container and sku left null.
     */
    public static class AddToCartForClassifyEvent extends NoneEvent{

        public String productId;

        public int[] clickViewCoordinate;

        public ViewGroup container;

        public boolean isAdd;

        public ResSku sku;

        public AddToCartForClassifyEvent(String productId, int[] coordinate, ViewGroup container, ResSku sku){
            super(true, null);
            this.productId = productId;
            this.clickViewCoordinate = coordinate;
            this.container = container;
            this.isAdd = true;
            this.sku = sku;
        }

        public AddToCartForClassifyEvent(String productId){
            super(true, null);
            this.productId = productId;
            this.isAdd = false;
        }

    }

    public static class SortEvent extends NoneEvent{

        public String sortValue;

        public SortEvent(String sortValue){
            super(true, null);
            this.sortValue = sortValue;
        }
    }

    public static class ChooseCategoryEvent extends NoneEvent{

        public String categoryId;

        public ChooseCategoryEvent(String categoryId) {
            super(true, null);
            this.categoryId = categoryId;
        }
    }

    public static class DeleteCartEvent extends NoneEvent{

        public String cartId;
        public DeleteCartEvent(String cartId){
            super(true, null);
            this.cartId = cartId;
        }
    }

    public static class DeleteCartsEvent extends NoneEvent{
        /**
         * Holds the caller's list itself, so later changes to that list are visible to
         * subscribers.
         */
        public ArrayList<String> cartIds;
        public DeleteCartsEvent(ArrayList<String> cartIds){
            super(true, null);
            this.cartIds = cartIds;
        }
    }

    public static class EditCartEvent extends NoneEvent{

        public String cartId;

        /**
         * Stored as given; no range check is made here.
         */
        public int goodsNum;

        public EditCartEvent(String cartId, int goodsNum){
            super(true, null);
            this.cartId = cartId;
            this.goodsNum = goodsNum;
        }
    }

    public static class ModifySexEvent extends NoneEvent{

        public String sexName;

        public ModifySexEvent(String sexName){
            super(true, null);
            this.sexName = sexName;
        }
    }

    /**
     * cart 页面显示 各种状态
     */
    public static class CartNumEvent extends NoneEvent{

        /**
         * Null when the event is built with the no-argument constructor.
         */
        public String countNum;

        /**
         * Posts with success false and countNum null, so a subscriber must check isSuccess before
         * reading the count.
         */
        public CartNumEvent(){
            super(false, null);
        }

        public CartNumEvent(String countNum){
            super(true, null);
            this.countNum = countNum;
        }
    }

    public static class DeliveryTimeEvent extends NoneEvent{

        /**
         * date and deliver are passed in as given.
         */
        public ResOrderConfirm.Deliver deliver;

        public Date date;

        public DeliveryTimeEvent(Date date, ResOrderConfirm.Deliver deliver){
            super(true, null);
            this.date = date;
            this.deliver = deliver;
        }
    }

    /**
     * Carries no payload; only its type tells subscribers that an order status changed.
     */
    public static class OrderStatusChangedEvent extends NoneEvent{

        public OrderStatusChangedEvent(){
            super(true, null);
        }
    }

    public static class LocationEvent extends NoneEvent{

        /**
         * Stored as given whatever success is, so read it only after checking isSuccess.
         */
        public BDLocation location;

        public LocationEvent(boolean success, Throwable error, BDLocation location) {
            super(success, error);
            this.location = location;
        }
    }

    /**
     * Carries the upload outcome together with the returned image list and the module and file
     * path given by the caller.
     */
    public static class UploadResultEvent extends NoneEvent{

        public List<ResUploadImage> list;

        public String module;

        public String filePath;

        public UploadResultEvent(boolean success, Throwable error, List<ResUploadImage> list, String module, String filePath) {
            super(success, error);
            this.list = list;
            this.module = module;
            this.filePath = filePath;
        }
    }

    public static class UploadProgressEvent extends NoneEvent{
        /**
         * Stored as given; the caller decides its scale.
         */
        public float percent;
        public String module;
        public String fileName;

        public UploadProgressEvent(boolean success, Throwable error, float percent, String module, String fileName) {
            super(success, error);
            this.percent = percent;
            this.module = module;
            this.fileName = fileName;
        }
    }

    /**
     * Outcome-only event; the caller supplies success and error.
     */
    public static class SignEvent extends NoneEvent{

        public SignEvent(boolean success, Throwable error) {
            super(success, error);
        }
    }

    public static class BuyVipEvent extends NoneEvent{

        public BuyVipEvent(boolean success, Throwable error) {
            super(success, error);
        }
    }


}
