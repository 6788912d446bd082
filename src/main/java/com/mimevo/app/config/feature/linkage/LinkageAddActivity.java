/*
 * Screen for creating a new linkage from a name. onViewClicked opens a name dialog whose result
 * fills tvName. The menu's next action, limited by CommonUtils.isNormalClick, passes the trimmed
 * text to preAddLinkage. preAddLinkage rejects an empty name and builds an enabled
 * CreateLinkageDTO for the current house. addLinkage sends it on an io thread and handles the
 * reply on the main thread: with data it opens LinkageAddDeviceActivity with the new id and closes
 * this screen, and on error it calls showNetworkError.
 */
package com.mimevo.app.config.feature.linkage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.App;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.bean.linkage.CreateLinkageDTO;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.network.NetworkUtil;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 创建联动界面
 */
public class LinkageAddActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvName;
    public Toolbar toolbar;
    public TextView tvNameTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_linkage_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_linkage_add;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 跳转到本界面
     *
     * @param context 上下文
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LinkageAddActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void addLinkage(RequestBody requestBody) {
        NetworkUtil.getLinkageApi().addLinkage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A reply without data does nothing, and the screen stays open with the name
                    // kept.
                    if (NetUtils.isDataNotNull(res)) {
                        // 添加联动后, 进入添加设备界面
                        LinkageAddDeviceActivity.actionStart(this, res.getData().getId());
                        // Closing here means going back from the device screen does not return to
                        // this form.
                        finish();
                    }
                }, e -> showNetworkError());
    }

    /**
     * 预添加联动
     *
     * @param name 联动名称
     */
    private void preAddLinkage(String name) {
        // 校验
        if (TextUtils.isEmpty(name)) {
            // Input that is only spaces is trimmed to empty, so it also ends here without a
            // request.
            showToastMsg("联动名称不能为空");
            return;
        }
        // 组装参数
        CreateLinkageDTO dto = new CreateLinkageDTO.Builder()
                .enable(true)
                .house_id(App.getInstance().getCurHouseId())
                .name(name)
                .build();
        // The DTO is turned into the request body sent to addLinkage.
        RequestBody requestBody = NetUtils.getRequestBodyByDTO(dto);
        // 发送请求
        addLinkage(requestBody);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // isNormalClick filters out repeated taps, so a fast double tap does not send two create
        // requests.
        if (item.getItemId() == R.id.action_next && CommonUtils.isNormalClick()) {
            preAddLinkage(tvName.getText().toString().trim());
        }
        // The superclass is called for every menu item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked() {
        DialogUtils.showAddNameDialog(this, name -> {
            // 设置输入框
            tvName.setText(name);
        });
    }
}
