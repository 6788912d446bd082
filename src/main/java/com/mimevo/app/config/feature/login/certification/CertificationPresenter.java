/*
 * Contract for the certification presenter: validate both identity image paths and declare an
 * upload for each side.
 */
package com.mimevo.app.config.feature.login.certification;

import com.mimevo.app.config.base.BaseMvpPresenter;

public interface CertificationPresenter extends BaseMvpPresenter<CertificationView> {
    void attemptFinish(String frontPath, String reversePath);
    void uploadFrontPic(String url);
    void uploadReversePic(String url);
}
