/*
 * A bottom sheet for picking a delivery day and a time slot from the Deliver list passed under the
 * "data" argument. initView reads that list and getDeliverDateList reduces it to its day strings.
 * initDate then labels and tags up to four day buttons and checks the first one. The radio group
 * listener keeps mSelectDate in step with the checked button. Clicking a time row marks only that
 * row as selected, posts a DeliveryTimeEvent with mSelectDate and the clicked Deliver on the app's
 * RxBus, and closes the sheet.
 */
package com.valvito.freshsale.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvito.freshsale.MyApplication;
import com.valvito.freshsale.R;
import com.valvito.freshsale.http.response.ResOrderConfirm;
import com.valvito.freshsale.item.DeliverTimeItem;
import com.valvito.freshsale.utils.DateUtils;
import com.valvito.freshsale.utils.Event;
import com.valvito.freshsale.utils.RxBus;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 送货时间 selector
 */
public class DeliveryTimeSelectDialog extends BottomSheetDialogFragment {
    /**
     * Created only when the argument list is non-empty, and filled with one DeliverTimeItem per
     * Deliver entry in argument order.
     */
    FastItemAdapter mAdapter;
    List<ResOrderConfirm.Deliver> mData;
    /**
     * Date taken from the tag of the checked day button. initDate sets it first, then the group
     * listener updates it, and the click handler sends it.
     */
    Date mSelectDate;
    /**
     * Deliver entry of the last clicked time row.
     */
    ResOrderConfirm.Deliver mSelectTime;

    @BindView(R.id.dialog_deliver_title)
    TextView mTitle;

    @BindView(R.id.daySelectLayer)
    RadioGroup radioGroup;
    @BindView(R.id.dialog_deliver_today)
    RadioButton today;
    @BindView(R.id.dialog_deliver_tomorrow)
    RadioButton tomorrow;
    @BindView(R.id.dialog_deliver_after_tomorrow)
    RadioButton afterTom;
    @BindView(R.id.dialog_deliver_after_after_tomorrow)
    RadioButton afterAfterTom;

    @BindView(R.id.dialog_deliver_time)
    RecyclerView timeList;

    RxBus mRxBus;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//此处没有标题
        final View view = inflater.inflate(R.layout.dialog_deliver_time, container);
        // Fills the @BindView fields through the generated binding, so it must run before initView
        // touches any of them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mTitle.setText("选择配送时间");
        mRxBus = MyApplication.getApp().appComponent().getRxBus();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no bundle or no "data" entry, mData stays null and the day buttons and time
            // list are not filled.
            mData = (ArrayList<ResOrderConfirm.Deliver>) bundle.getSerializable("data");
        }
        if (mData != null && mData.size() > 0) {

            // initDate reads data.get(0), which is safe here because this branch needs at least
            // one Deliver entry.
            initDate(getDeliverDateList());
            timeList.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new FastItemAdapter<DeliverTimeItem>();
            timeList.setAdapter(mAdapter);
            // The adapter was just created, so clear then set simply loads the new items.
            mAdapter.clear();
            List<DeliverTimeItem> items = new ArrayList();
            for (ResOrderConfirm.Deliver item : mData) {
                items.add(new DeliverTimeItem(item));
            }
            mAdapter.set(items);
            mAdapter.notifyAdapterDataSetChanged();
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Copies the Date that initDate stored as the tag of the newly checked button.
                switch (checkId) {
                    case R.id.dialog_deliver_today:
                        mSelectDate = (Date) today.getTag();
                        break;
                    case R.id.dialog_deliver_tomorrow:
                        mSelectDate = (Date) tomorrow.getTag();
                        break;
                    case R.id.dialog_deliver_after_tomorrow:
                        mSelectDate = (Date) afterTom.getTag();
                        break;
                    case R.id.dialog_deliver_after_after_tomorrow:
                        mSelectDate = (Date) afterAfterTom.getTag();
                        break;
                }
            }
        });

        mAdapter.withOnClickListener(new FastAdapter.OnClickListener<DeliverTimeItem>() {
            @Override
            public boolean onClick(View view, IAdapter adapter, DeliverTimeItem item, int i) {
                mSelectTime = item.deliver;
                // Clears the flag on every row before setting it on the clicked one, so only one
                // row shows as selected after the refresh.
                for (DeliverTimeItem timeItem : (List<DeliverTimeItem>) mAdapter.getAdapterItems()) {
                    timeItem.isSelect = false;
                }
                item.isSelect = true;
                mAdapter.notifyAdapterDataSetChanged();
                // Subscribers receive the checked day together with the clicked slot, and the
                // sheet closes straight after.
                mRxBus.post(new Event.DeliveryTimeEvent(mSelectDate, mSelectTime));
                dismiss();
                // Returning false tells FastAdapter the click was not consumed.
                return false;
            }
        });
    }

    /**
     * Labels and tags the day buttons from the ordered date strings. The first string is matched
     * against today, tomorrow and the day after tomorrow. These get a "今天" suffix, a "明天" suffix
     * or a month-week label. If none matches, the first button keeps its layout text and gets no
     * tag. For example, with [today, tomorrow] the first button shows today's month/day plus 今天,
     * the second shows the raw string plus 明天, and the last two stay hidden.
     */
    private void initDate(List<String> data) {
        final Date currentDate = new Date();
        final Date tomDate = DateUtils.getTomorrow();
        final Date afterTomDate = DateUtils.getAfterTomorrow();
        final Date afterAfterTomDate = DateUtils.getAfterAfterTomorrow();

        if (DateUtils.isSame(data.get(0), currentDate)) {
            today.setText(DateUtils.formatSimpleDateMonth(currentDate) + "  今天");
            today.setTag(currentDate);
        } else if (DateUtils.isSame(data.get(0), tomDate)) {
            today.setText(DateUtils.formatSimpleDateMonth(tomDate) + "  明天");
            today.setTag(tomDate);
        } else if (DateUtils.isSame(data.get(0), afterTomDate)) {
            today.setText(DateUtils.formatSimpleDateMonthWeek(afterTomDate));
            today.setTag(afterTomDate);
        }
        // The group listener is attached only after this method returns, so checking here does not
        // fire it, and mSelectDate is assigned directly instead.
        today.setChecked(true);
        mSelectDate = (Date) today.getTag();
        // All later buttons are hidden first and shown again one per extra date. Dates beyond the
        // fourth get no button.
        tomorrow.setVisibility(View.GONE);
        afterAfterTom.setVisibility(View.GONE);
        afterTom.setVisibility(View.GONE);

        if (data.size() > 1) {
            tomorrow.setVisibility(View.VISIBLE);
            tomorrow.setTag(DateUtils.parseDate(data.get(1)));
            tomorrow.setText(DateUtils.isSame(data.get(1), tomDate) ? data.get(1) + "  明天" : DateUtils.formatSimpleDateMonthWeek(data.get(1)));

            if (data.size() > 2) {
                afterTom.setText(DateUtils.formatSimpleDateMonthWeek(data.get(2)));
                afterTom.setTag(DateUtils.parseDate(data.get(2)));
                afterTom.setVisibility(View.VISIBLE);

                if (data.size() > 3) {
                    afterAfterTom.setText(DateUtils.formatSimpleDateMonthWeek(data.get(3)));
                    afterAfterTom.setTag(DateUtils.parseDate(data.get(3)));
                    afterAfterTom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Keeps input order and drops a date only when it equals the previous kept one, ignoring case.
     * For example, A, A, B, A gives [A, B, A], so the Deliver list needs to be grouped by date to
     * yield distinct days.
     */
    private List<String> getDeliverDateList() {
        List<String> dateList = new ArrayList<>();
        for (ResOrderConfirm.Deliver item : mData) {
            if (dateList.size() > 0) {
                if (dateList.get(dateList.size() - 1).equalsIgnoreCase(item.date)) {

                } else {
                    dateList.add(item.date);
                }
            } else {
                dateList.add(item.date);
            }
        }
        return dateList;
    }
}
