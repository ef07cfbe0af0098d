package com.android.farming.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment 基类
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
     /**
      * Tag names BaseFragment, not this class.
      */
     private String TAG = BaseFragment.class.getSimpleName();

    /**主要是判断Fragment的可见不可见状态，控制视图懒加载*/
    public boolean isVisible;
    /**标记视图是否已经加载完毕*/
    public boolean isLoaded;
    /**标记组件是否已经创建*/
    private boolean isCreateView;
    /**视图组件共用体*/
    private View mRoot;
    private T binding;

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
        // The root is built once per view lifecycle, so initView and initListener run again
        // whenever the view is recreated.
        if (mRoot == null) {
            binding = onCreateViewBinding(inflater,container);
            mRoot = binding.getRoot();
            isCreateView = true;
            initView(mRoot);
            initListener();
            // Covers a fragment already visible at creation, whose visible hint arrived before a
            // view existed.
            onVisible();
        }
        return mRoot;
    }

    /**可见判断*/
    protected void onVisible() {
        isVisible = true;
        // Checked before the lazy load branch, so the very first load never also triggers
        // refreshLoad.
        if (isLoaded){
            refreshLoad();
        }
        //调用懒加载方法
        if (!isLoaded &&isCreateView && getUserVisibleHint()){
            isLoaded = true;
            viewLoad();
        }
    }

    /**不可见判断*/
    protected void onInvisible() {
        isVisible = false;
    }

    /**视图加载完毕（懒加载）其中Fragment的懒加载方法直接在适配器中调用较方便，若是Activity直接在中调用viewLoad方法*/
    protected abstract void viewLoad();

    protected  void refreshLoad(){

    }

    /**初始化组件视图*/
    protected abstract void initView(View v);

    /**初始化监听器*/
    protected abstract void initListener();

    /**当前视图组件*/
    protected abstract T onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Subclasses must implement this too, though onCreateView here never calls it.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding and root are cleared together, so a later onCreateView builds them again
        // and viewLoad fills the new views.
        binding = null;
        mRoot = null;
        isCreateView = false;
        isLoaded = false;
    }
    public T getBinding(){
        return binding;
    }
}
