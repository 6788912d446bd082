/*
 * Shows the TV remote's main button page and turns each button tap into a key-code string for the
 * hosting activity. ButterKnife.bind in onCreateView attaches TvAddMainFragment_ViewBinding, which
 * fills the view fields and routes clicks to onViewClicked. That method maps the tapped view's id
 * to a fixed code, stores it in key and passes it through onButtonPressed to the listener taken
 * from the host in onAttach. The listener is held only between onAttach and onDetach, and the view
 * fields only between onCreateView and onDestroyView.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimevo.app.config.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnTvAddMainFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class TvAddMainFragment extends Fragment {

    /**
     * Assigned by the binding when the layout is inflated and set back to null by unbind in
     * onDestroyView, so these are only usable while the view exists.
     */
    public ImageView ivHome;
    public ImageView ivPower;
    public ImageView ivMenu;
    public TextView tvVolumeAdd;
    public TextView tvVolume;
    public TextView tvVolumeReduce;
    public TextView tvChannelAdd;
    public TextView tvChannel;
    public TextView tvChannelReduce;
    public ImageView ivSilence;
    public ImageView ivExit;
    public ImageView ivWheel;
    public ImageView ivOk;
    public TextView tvUp;
    public TextView tvDown;
    public TextView tvLeft;
    public TextView tvRight;

    public Unbinder unbinder;
    public OnTvAddMainFragmentInteractionListener mListener;
    /**
     * Holds the last code sent and is never cleared, so after a wheel tap it still has the
     * previous value.
     */
    public String key;

    public TvAddMainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_add_main, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view fields and click listeners once the view hierarchy is gone, so the
        // fragment keeps no references to destroyed views.
        unbinder.unbind();
    }

    /**
     * Forwards the code unchanged; a press while mListener is null, as after onDetach, is dropped
     * without error.
     */
    public void onButtonPressed(String key) {
        if (mListener != null) {
            mListener.onTvAddMainFragmentInteraction(key);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener interface, otherwise attaching fails with a
        // RuntimeException naming that context.
        if (context instanceof TvAddMainFragment.OnTvAddMainFragmentInteractionListener) {
            mListener = (TvAddMainFragment.OnTvAddMainFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTvAddMainFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnTvAddMainFragmentInteractionListener {
        void onTvAddMainFragmentInteraction(String key);
    }

    /**
     * Reached through the binding's click listeners. Each case writes a fixed code into key and
     * forwards it, e.g. tapping iv_power sends "1". tv_volume and tv_channel get no listener, so
     * their ids never arrive here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home:
                key = "136";
                onButtonPressed(key);
                break;
            case R.id.iv_power:
                key = "1";
                onButtonPressed(key);
                break;
            case R.id.iv_menu:
                key ="45";
                onButtonPressed(key);
                break;
            case R.id.tv_volume_add:
                key = "50";
                onButtonPressed(key);
                break;
            case R.id.tv_volume_reduce:
                key = "51";
                onButtonPressed(key);
                break;
            case R.id.tv_channel_add:
                key = "43";
                onButtonPressed(key);
                break;
            case R.id.tv_channel_reduce:
                key = "44";
                onButtonPressed(key);
                break;
            case R.id.iv_silence:
                key = "106";
                onButtonPressed(key);
                break;
            case R.id.iv_exit:
                key = "121";
                onButtonPressed(key);
                break;
            case R.id.iv_wheel:
                // the wheel sends no key of its own
                break;
            case R.id.iv_ok:
                key = "42";
                onButtonPressed(key);
                break;
            case R.id.tv_up:
                key = "46";
                onButtonPressed(key);
                break;
            case R.id.tv_down:
                key = "47";
                onButtonPressed(key);
                break;
            case R.id.tv_left:
                key = "48";
                onButtonPressed(key);
                break;
            case R.id.tv_right:
                key = "49";
                onButtonPressed(key);
                break;
            default:
                break;
        }
    }
}
