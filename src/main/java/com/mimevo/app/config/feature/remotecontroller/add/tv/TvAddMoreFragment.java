/*
 * Hosts a three-column grid of extra remote buttons built from RemoteKey data and passes the key
 * of a tapped button on to the hosting activity. onResume installs a TvAddMoreAdapter that starts
 * empty, and setMoreData fills it later. Taps travel from the adapter through clickListener and
 * onButtonPressed to the listener taken from the host in onAttach.
 */
package com.mimevo.app.config.feature.remotecontroller.add.tv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.room.irgateway.RemoteKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnTvAddMoreFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class TvAddMoreFragment extends Fragment {

    public RecyclerView rvMore;

    public Unbinder unbinder;
    public OnTvAddMoreFragmentInteractionListener mListener;

    public TvAddMoreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_add_more, container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases rvMore, so setMoreData cannot be used after this point.
        unbinder.unbind();
    }

    public void onButtonPressed(String key) {
        if (mListener != null) {
            mListener.onTvAddMoreFragmentInteraction(key);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TvAddMoreFragment.OnTvAddMoreFragmentInteractionListener) {
            mListener = (TvAddMoreFragment.OnTvAddMoreFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTvAddMoreFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each resume installs a new empty adapter, and keys set earlier
        // are not shown until setMoreData is called again.
        setupMoreRecycler();
    }

    private void setupMoreRecycler() {
        LogUtils.d("setupMoreRecycler");
        // clickListener is a field initializer, so it is already set when this runs.
        TvAddMoreAdapter adapter = new TvAddMoreAdapter(new ArrayList<>(0),clickListener);
        // Three columns: seven keys, for example, are laid out as rows of 3, 3 and 1.
        rvMore.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvMore.setAdapter(adapter);
    }

    /**
     * Valid only between onResume and onDestroyView. rvMore must be bound and must hold the
     * adapter set in setupMoreRecycler, or the cast and the call fail.
     */
    public void setMoreData(List<RemoteKey> moreData) {
        TvAddMoreAdapter adapter = (TvAddMoreAdapter) rvMore.getAdapter();
        adapter.replaceData(moreData);
    }

    public interface OnTvAddMoreFragmentInteractionListener {
        void onTvAddMoreFragmentInteraction(String key);
    }

    public TvAddMoreAdapter.OnKeyClickListener clickListener = new TvAddMoreAdapter.OnKeyClickListener() {
        @Override
        public void onKeyClick(String key) {
            onButtonPressed(key);
        }
    };
}
