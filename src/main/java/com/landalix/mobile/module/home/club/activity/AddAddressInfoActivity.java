/*
 * Collects a shipping address (consignee name, mobile number, a province/city/district chosen from
 * a three-level picker, and a street address) and posts it to the server. onCreate binds the views
 * and runs initJsonData, which reads province.json from assets into three parallel lists.
 * showPickerView feeds those lists to the picker and stores the chosen entries in provCode,
 * cityCode and areaCode. addAddressData validates the form, sends every field as a URL query
 * parameter in a POST with the stored session token, and closes the screen on success.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.club.bean.JsonBean;
import com.landalix.mobile.module.home.club.mvp.utils.GetJsonDataUtil;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddAddressInfoActivity extends MyBaseActivity {

    @BindView(com.landalix.mobile.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.landalix.mobile.R.id.rel_select_address)
    RelativeLayout relSelectAddress;
    @BindView(com.landalix.mobile.R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(com.landalix.mobile.R.id.edit_name)
    EditText editName;
    @BindView(com.landalix.mobile.R.id.edit_phone)
    EditText editPhone;
    @BindView(com.landalix.mobile.R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.addAddressButton)
    TextView addAddressButton;
    /**
     * Set only by the picker callback, so all three stay null until a region is picked;
     * addAddressData guards against this by checking that the region label no longer shows its
     * placeholder.
     */
    private String provCode;
    private String cityCode;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.landalix.mobile.R.layout.activity_add_address_info);
        ButterKnife.bind(this);

        // Must run before any picker is shown, because showPickerView indexes the lists this
        // fills.
        initJsonData();
    }


    @Override
    @OnClick({com.landalix.mobile.R.id.iv_back, com.landalix.mobile.R.id.rel_select_address,R.id.addAddressButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.landalix.mobile.R.id.iv_back:
                onBackPressed();
                break;
            case R.id.addAddressButton:
                addAddressData();
                break;
            case com.landalix.mobile.R.id.rel_select_address:
                showPickerView();
                break;
        }
    }

    /**
     * Validation checks name, phone, region and street address in that order and stops at the
     * first failure with a toast; the request is sent only when all four pass.
     */
    private void addAddressData() {
        if (StringUtils.isEmpty(editName.getText().toString().trim())){
            showToast("请输入收货人");
            return;
        }
        // An empty field fails the first test before isMobileSimple applies its simple
        // mobile-number pattern to the trimmed text.
        if (StringUtils.isEmpty(editPhone.getText().toString().trim())||!RegexUtils.isMobileSimple(editPhone.getText().toString().trim())){
            showToast("请输入正确的手机号");
            return;
        }
        // If the label still holds its initial placeholder, the picker callback never ran and the
        // three region fields are unset.
        if (tvSelectAddress.getText().toString().equals("请选择省市区")){
            showToast("请选择省市区");
            return;
        }
        if (StringUtils.isEmpty(editAddress.getText().toString().trim())){
            showToast("请输入详细地址");
            return;
        }
        // All values travel in the query string. Each user-entered part goes through Uri.encode so
        // that spaces, ampersands or Chinese text cannot break the URL; the user id is appended as
        // is.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/server/shoppingAddress/addShoppingAddress" + "?name=" + Uri.encode(editName.getText().toString().trim()) +
                "&mobile=" + Uri.encode(editPhone.getText().toString().trim()) + "&provCode=" + Uri.encode(provCode) + "&cityCode=" + Uri.encode(cityCode) +
                "&areaCode=" + Uri.encode(areaCode) + "&address=" + Uri.encode(editAddress.getText().toString().trim()) +
                "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);
        postRequest.setMethod(HttpMethods.Post);
        // Reads the token saved at login from preferences; if none is stored, the header is sent
        // with an empty string.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Log.e("TAG", data);
                Gson gson = new Gson();
                // The reply is parsed only to read its msg, which is shown as a toast; the
                // activity then finishes whatever that msg says.
                InviteCodeBean bean = gson.fromJson(data, InviteCodeBean.class);
                ToastUtils.showShort(bean.getMsg());
                finish();
            }

            @Override
            public void onFailure(HttpException failException, Response<String> response) {
                super.onFailure(failException, response);
                // On failure the screen stays open with the form filled, so the user can try
                // again.
                CommonToast.getInstance("操作失败").show();
            }
        });
        // executeAsync returns at once; addAddressData does not wait for the reply, which arrives
        // through the listener above.
        LiteHttpManager.getInstance().executeAsync(postRequest);

    }

    private void showPickerView() {// 弹出选择器
        // The three ints index options1Items, options2Items[options1] and
        // options3Items[options1][options2]; for example (2, 0, 3) picks the third province, its
        // first city and that city's fourth district.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provCode = options1Items.get(options1).getPickerViewText();
                // The second and third levels are plain strings, so cityCode and areaCode hold the
                // displayed names, while provCode takes whatever the province bean reports as its
                // picker text.
                cityCode = options2Items.get(options1).get(options2);
                areaCode = options3Items.get(options1).get(options2).get(options3);


                // Joining the three levels with two spaces also replaces the placeholder that
                // addAddressData checks for.
                tvSelectAddress.setText(options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(options2)
                        + "  " + options3Items.get(options1).get(options2).get(options3));
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // setPicker links the levels so that a new province selection reloads its cities and
        // districts; the three lists must have matching shapes, which initJsonData ensures.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Builds the nested lists in step: for province i, options2Items.get(i) holds its city names
     * and options3Items.get(i).get(c) holds the districts of city c, so every index path valid at
     * one level is valid at the next.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体对象

        options1Items = jsonBean;

        // Example: a province with city A (districts x, y) and city B (no districts) adds [A, B]
        // to options2Items and [[x, y], [""]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Field initializers run before onCreate, so these lists already exist when initJsonData
     * appends to them; after that they are only read.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parses the whole text as a JSON array and converts each element to a JsonBean. Any exception
     * is printed and the beans converted so far are returned, so a missing or malformed file gives
     * an empty or partial list and a correspondingly short picker.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
