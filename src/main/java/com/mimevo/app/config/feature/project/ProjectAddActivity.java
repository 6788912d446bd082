/*
 * Collects a project's name, address, owner name and owner phone and, when "next" is tapped,
 * validates them and builds a CreateProjectDTO that it hands to HouseTypeActivity. Validation
 * stops at the first bad field, marking it with an error and moving focus to it. Coordinates go
 * into the DTO from mLongitude and mLatitude.
 */
package com.mimevo.app.config.feature.project;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.bean.project.CreateProjectDTO;
import com.mimevo.app.config.utils.CommonUtils;

public class ProjectAddActivity extends BaseActivity {

    /**
     * The view fields are assigned by ProjectAddActivity_ViewBinding and set back to null by its
     * unbind.
     */
    public TextView tvTitle;
    public Toolbar toolbar;
    public TextView tvCreateProject;

    public TextView tvProjectNameTitle;
    public EditText etProjectName;

    public TextView tvProjectAddressTitle;
    public EditText etProjectAddress;
    public ImageView ivLocation;

    public View viewDivider2;

    public TextView tvProjectHostTitle;
    public EditText etProjectHost;

    public View viewDivider3;

    public TextView tvHostPhoneTitle;
    public EditText etHostPhone;

    /**
     * Both start at 0.0 and no method in this class assigns them, so the DTO carries these values
     * unless something outside the class sets them.
     */
    public double mLongitude = 0.0;
    public double mLatitude = 0.0;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProjectAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_project_add;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_project_add;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that supplies R.id.action_next, which onOptionsItemSelected checks.
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next) {

            String projectName = etProjectName.getText().toString();
            String projectAddr = etProjectAddress.getText().toString();
            String projectHost = etProjectHost.getText().toString();
            String hostPhone = etHostPhone.getText().toString();
            // The raw, untrimmed text is passed in; isDataValidate trims its own copies before
            // checking.
            boolean dataValidate = isDataValidate(projectName, projectAddr, mLongitude, mLatitude, projectHost, hostPhone);

            if (dataValidate) { // 数据验证通过，跳转到下一步
                // Fields are sent trimmed, matching the trimmed copies that validation checked;
                // " Foo " passes and is sent as "Foo".
                CreateProjectDTO createProjectDTO = new CreateProjectDTO.Builder()
                        .address(projectAddr.trim())
                        .master_mobile(hostPhone.trim())
                        .master_name(projectHost.trim())
                        .project_name(projectName.trim())
                        .latitude(mLatitude)
                        .longitude(mLongitude).build();
                // Only a passing validation starts the next screen; on failure the error set by
                // isDataValidate stays on the field.
                HouseTypeActivity.actionStart(this, createProjectDTO);
            }

        }
        // Whatever the branch did, the result comes from the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 验证数据的合法性
     *
     * @param projectName 项目名
     * @param projectAddr 项目地址
     * @param longitude   经度
     * @param laititude   纬度
     * @param projectHost 户主名
     * @param hostPhone   户主号码
     * @return 是否合法
     */
    private boolean isDataValidate(String projectName, String projectAddr, double longitude, double laititude, String projectHost, String hostPhone) {
        // The checks run in the order name, address, owner, phone, so only the first failing field
        // gets an error. Example: a blank name and a blank phone mark only the name field.
        if (TextUtils.isEmpty(projectName.trim())) {
            etProjectName.setError("项目名不能为空");
            etProjectName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(projectAddr.trim())) {
            etProjectAddress.setError("地址不能为空");
            etProjectAddress.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(projectHost.trim())) {
            etProjectHost.setError("户主名不能为空");
            etProjectHost.requestFocus();
            return false;
        }

        // The emptiness check comes before the format check, so a blank phone gets the empty-field
        // message rather than the format message.
        if (TextUtils.isEmpty(hostPhone.trim())) {
            etHostPhone.setError("户主电话不能为空");
            etHostPhone.requestFocus();
            return false;
        }

        // CommonUtils.isMobileExact decides the accepted phone format; it sees the trimmed text.
        if (!CommonUtils.isMobileExact(hostPhone.trim())) {
            etHostPhone.setError("请输入正确的户主手机号");
            etHostPhone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The binding's click listener on the location icon calls this; it only shows a short toast
     * and leaves the coordinates unchanged.
     */
    public void onViewClicked() {
        Toast.makeText(this, "定位功能开发中...", Toast.LENGTH_SHORT).show();
    }
}
