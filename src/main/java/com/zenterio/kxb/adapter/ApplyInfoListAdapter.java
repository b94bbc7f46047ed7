/*
 * Lists contacts for an application form and lets the user pick those who meet the requirements
 * given to the constructor: a sex code, an age range string and a list of type tags. addData
 * appends items from the server. getView renders each row with masked phone and ID numbers, checks
 * the item against the requirements and records the outcome on the item with setFit.
 * addOrRemoveSelectedData toggles an item's contact id in selectedIds, but only if that recorded
 * outcome is fit. Delete and edit clicks go to listeners set from outside, and each button carries
 * the row's item as its tag.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetContactsListResp;
import com.zenterio.kxb.util.CarInfoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApplyInfoListAdapter extends BaseAdapter {

    /**
     * Required sex code: 0 accepts any item, otherwise it must equal item.getSex().
     */
    private int sex;
    /**
     * Age rule text in the form "a-b岁". The value "-1" turns off every fit check in getView.
     */
    private String ageRange;
    private ArrayList<String> types = new ArrayList<>();
    private ArrayList<Integer> selectedIdList = new ArrayList<>();

    public ApplyInfoListAdapter(Context context, String ageRagne, int sex, ArrayList<String> types, ArrayList<Integer> selectedIdList) {
        this.context = context;
        this.ageRange = ageRagne;
        this.sex = sex;
        this.selectedIdList = selectedIdList;
        // selectedIds is already an empty list here, because field initializers run before the
        // constructor body even though it is declared below. The passed ids are copied in, so
        // later toggles leave selectedIdList unchanged.
        if (selectedIdList != null) {
            this.selectedIds.addAll(selectedIdList);
        }
        this.types = types;
    }

    private Context context;
    private View.OnClickListener deleteListener;
    private View.OnClickListener editListener;
    private boolean enabled;

    private List<Integer> selectedIds = new ArrayList<>();
    private ArrayList<WGetContactsListResp.ItemBean> dataList;

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        this.deleteListener = listener;
    }

    public void setOnEditClickListener(View.OnClickListener listener) {
        this.editListener = listener;
    }

    /**
     * Does nothing, and skips the refresh, when there is no data yet.
     */
    public void removeAllData() {
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rather than replaces, so repeated loads add to what is shown. The list is created on
     * the first call.
     */
    public void addData(List<WGetContactsListResp.ItemBean> data) {
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();

        }
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Items that getView never marked fit are ignored, so a row must have been rendered with an
     * ageRange other than "-1" before it can be selected. The iterator removes every copy of the
     * id, which covers duplicates brought in through selectedIdList.
     */
    public void addOrRemoveSelectedData(WGetContactsListResp.ItemBean item) {
        if (item.isFit()) {
            if (selectedIds.contains(item.getContactsId())) {
                Iterator<Integer> it = selectedIds.iterator();
                while (it.hasNext()) {
                    if (it.next().equals(item.getContactsId())) {
                        it.remove();
                    }
                }
            } else {
                selectedIds.add(item.getContactsId());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so changes made by the caller affect which boxes getView shows as
     * selected.
     */
    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public ArrayList<WGetContactsListResp.ItemBean> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public WGetContactsListResp.ItemBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyInfoListAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apply_info, parent, false);
            holder = new ApplyInfoListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ApplyInfoListAdapter.ViewHolder) convertView.getTag();
        }
        WGetContactsListResp.ItemBean item = getItem(position);
        // These are cleared first so that if a getter below returns null and the
        // NullPointerException is caught, a recycled row does not keep the previous contact's
        // numbers.
        holder.phone.setText("");
        holder.idcardNum.setText("");
        try {
            holder.name.setText(item.getContactName());
            holder.sex.setText(item.getSex() == 1 ? "男" : "女");
            holder.idcardType.setText(item.getCardType() == 1 ? "身份证" : "护照");
            holder.countryCode.setText(item.getCountryCode());
            // Keeps the first and last three phone characters, so 13812345678 becomes 138*****678.
            // The ID number keeps its first three and last four characters around eleven
            // asterisks, whatever its length.
            holder.phone.setText(item.getPhone().substring(0, 3) + "*****" + item.getPhone().substring(item.getPhone().length() - 3, item.getPhone().length()));
            holder.idcardNum.setText(item.getCardNumber().substring(0, 3) + "***********" + item.getCardNumber().substring(item.getCardNumber().length() - 4, item.getCardNumber().length()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Tagging both buttons with the item lets the shared delete and edit listeners tell which
        // contact was clicked.
        holder.delete.setTag(item);
        holder.edit.setTag(item);
        holder.delete.setOnClickListener(deleteListener);
        holder.edit.setOnClickListener(editListener);
        holder.selectBox.setSelected(selectedIds.contains(item.getContactsId()));

        StringBuffer buffer = new StringBuffer();
        // With ageRange "-1", none of the checks run, and the row's fit flag, alert, select box
        // and colours are left as they were.
        if (!ageRange.equals("-1")) {
            if (item.getSex() != sex && sex != 0) {
                buffer.append("性别不符合 ,");
            }


            // Drops the trailing unit character, so "18-60岁" becomes "18-60" and splits into
            // bounds 18 and 60. Both bounds are inclusive: ages 17 and 61 add the age message,
            // while 18 and 60 pass. "0-0岁" skips the age check. Any exception while reading the
            // age from CarInfoUtils is caught, and the check is then skipped.
            String age = ageRange.substring(0, ageRange.length() - 1);
            Logger.i("age=" + age);
            if (!ageRange.equals("0-0岁")) {
                String strs[] = age.split("-");
                Logger.i("age1=" + strs[0]);
                Logger.i("age2=" + strs[1]);
                try {
                    Map map = CarInfoUtils.getCarInfo(item.getCardNumber());
                    int pepoleAge = (Integer) map.get("age");
                    Logger.i("pepoleAge=" + pepoleAge);
                    if (pepoleAge > Integer.valueOf(strs[1]) || pepoleAge < Integer.valueOf(strs[0])) {
                        buffer.append(" 年龄不符合 ,");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // The "face" tag requires at least one uploaded photo.
            if (types != null && types.contains("face")) {
                if (item.getPhotos() == null || item.getPhotos().size() == 0) {
                    buffer.append(" 学员照片未上传 ,");
                }
            }

            // Every message ends with a comma, and the last character is cut off. A sex plus age
            // failure therefore shows "性别不符合 , 年龄不符合 ". Unfit rows hide the select box and grey
            // their text, and the false written to the item here is what makes
            // addOrRemoveSelectedData ignore it.
            if (buffer.length() != 0) {
                holder.alert.setVisibility(View.VISIBLE);
                holder.alert.setText(buffer.substring(0, buffer.length() - 1));
                holder.selectBox.setVisibility(View.GONE);
                holder.name.setTextColor(Color.parseColor("#adadad"));
                holder.countryCode.setTextColor(Color.parseColor("#adadad"));
                holder.sex.setTextColor(Color.parseColor("#adadad"));
                holder.idcardType.setTextColor(Color.parseColor("#adadad"));
                holder.phone.setTextColor(Color.parseColor("#adadad"));
                holder.idcardNum.setTextColor(Color.parseColor("#adadad"));
                item.setFit(false);
            } else {
                holder.name.setTextColor(Color.parseColor("#323232"));
                holder.countryCode.setTextColor(Color.parseColor("#323232"));
                holder.sex.setTextColor(Color.parseColor("#323232"));
                holder.idcardType.setTextColor(Color.parseColor("#323232"));
                holder.phone.setTextColor(Color.parseColor("#323232"));
                holder.idcardNum.setTextColor(Color.parseColor("#323232"));
                holder.alert.setVisibility(View.GONE);
                holder.selectBox.setVisibility(View.VISIBLE);
                item.setFit(true);

            }


        }


        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.select_box)
        ImageView selectBox;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sex)
        TextView sex;
        @BindView(R.id.idcard_type)
        TextView idcardType;
        @BindView(R.id.auth_type)
        TextView authType;
        @BindView(R.id.type)
        LinearLayout type;
        @BindView(R.id.country_code)
        TextView countryCode;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.idcard_num)
        TextView idcardNum;
        @BindView(R.id.auth_result)
        TextView authResult;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.edit)
        ImageView edit;
        @BindView(R.id.alert)
        TextView alert;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
