/*
 * Abstract fragment base that builds its view once and runs a lazy first load only when the
 * fragment is both created and marked visible to the user. onCreateView calls createView, initView
 * and initListener in that order, then onVisible. setUserVisibleHint routes to onVisible or
 * onInvisible. The shared flags isCreateView and isLoaded make viewLoad run once per instance,
 * later visible calls go to refreshLoad, and every visibility change ends in onChangeVisible.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {
     private String TAG = BaseFragment.class.getSimpleName();

    /**主要是判断Fragment的可见不可见状态，控制视图懒加载*/
    public boolean isVisible;
    /**标记视图是否已经加载完毕*/
    public boolean isLoaded;
    /**标记组件是否已经创建*/
    private boolean isCreateView;
    /**视图组件共用体*/
    private View mRoot;

    /**手动调用父Fragment生命周期事件*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        }else  {
            onInvisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRoot is never reset in this class, so a recreated view reuses the first root and the
        // init steps do not run again.
        if (mRoot == null) {
            mRoot = createView(inflater,container,savedInstanceState);
            isCreateView = true;
            initView(mRoot);
            initListener();
            onVisible();
        }
        return mRoot;
    }

    /**可见判断*/
    protected void onVisible() {
        isVisible = true;
        // This check comes before the lazy load below, so the call that first sets isLoaded does
        // not also trigger refreshLoad.
        if (isLoaded){
            refreshLoad();
        }
        //调用懒加载方法
        if (!isLoaded &&isCreateView && getUserVisibleHint()){
            isLoaded = true;
            viewLoad();
        }
        //调用手动调用父Fragment生命周期事件
        onChangeVisible();
    }

    /**不可见判断*/
    protected void onInvisible() {
        isVisible = false;
        //调用手动调用父Fragment生命周期事件
        onChangeVisible();
    }

    /**视图加载完毕（懒加载）其中Fragment的懒加载方法直接在适配器中调用较方便，若是Activity直接在中调用viewLoad方法*/
    protected abstract void viewLoad();

    protected  void refreshLoad(){

    }
    /**初始化组件视图*/
    protected abstract void initView(View rootView);

    /**初始化监听器*/
    protected abstract void initListener();

    /**当前视图组件*/
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**生命周期变化判断方法*/
    protected void onChangeVisible(){

    }

}
