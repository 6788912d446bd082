/*
 * Presenter for the certification screen. attemptFinish checks the front path, then the back path,
 * and reports the first empty one through the view with a localized message. When both are present
 * it calls uploadFrontPic, which reports commit success to the view. detachView drops the view and
 * clears the disposable container.
 */
package com.mimevo.app.config.feature.login.certification;

import android.text.TextUtils;

import com.mimevo.app.config.R;

import io.reactivex.disposables.CompositeDisposable;

public class CertificationPresentImpl implements CertificationPresenter {

    public CertificationView view;
    /**
     * clear disposes whatever it holds but leaves the container usable for new subscriptions.
     */
    public CompositeDisposable disposable = new CompositeDisposable();


    @Override
    public void attachView(CertificationView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        disposable.clear();
    }

    @Override
    public void attemptFinish(String frontPath, String reversePath) {
        // Front is checked first, so ("", "") reports only the front error, while ("a", "")
        // reports the reverse error.
        if (TextUtils.isEmpty(frontPath)){
            view.showFrontError(view.getContext().getString(R.string.error_identity_front_require));
            return;
        }
        if (TextUtils.isEmpty(reversePath)){
            view.showReverseError(view.getContext().getString(R.string.error_identity_reverse_require));
            return;
        }
        uploadFrontPic(frontPath);
    }

    @Override
    public void uploadFrontPic(String url) {

        view.showCommitSuccess();
    }

    @Override
    public void uploadReversePic(String url) {

    }
}
