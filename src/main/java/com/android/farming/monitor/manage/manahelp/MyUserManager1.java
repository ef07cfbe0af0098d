/*
 * Shows users fetched from a web service as up to three swipeable tabs. The constructor binds the
 * views and hides every tab header, and loadData requests the user lists once. The success
 * callback parses the JSON arrays into MyUser lists. Each non-empty group becomes a MyUserFragment
 * wrapped in a ViewFragmentEntity, and initFragment shows one header per entity and puts the
 * fragments into the ViewPager. Header clicks and page changes both write tabIndex, and updateUser
 * reads it to reach the fragment on screen.
 */
package com.android.farming.monitor.manage.manahelp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.manage.MyUserActivity;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyUserManager1
{
	MyUserActivity activity;
	View view;
	
	TextView text1;
	TextView line1;
	RelativeLayout llMenu1;
	TextView text2;
	TextView line2;
	RelativeLayout llMenu2;
	TextView text3;
	TextView line3;
	RelativeLayout llMenu3;
	LinearLayout llTop;
	ViewPager viewpager;
	
	String nUserType;
	/**
	 * The type string is kept as nUserType; it goes into the request and decides which groups
	 * become tabs ("3" allows three, any other value two).
	 */
	public MyUserManager1(MyUserActivity activity,View view,String type)
	{
		this.activity = activity;
		this.view = view;
		this.nUserType = type;
		
		initView();
	}

	private void initView()
	{
		text1 = (TextView) view.findViewById(R.id.text1);
		text2 = (TextView) view.findViewById(R.id.text2);
		text3 = (TextView) view.findViewById(R.id.text3);
		line1 = (TextView) view.findViewById(R.id.line1);
		line2 = (TextView) view.findViewById(R.id.line2);
		line3 = (TextView) view.findViewById(R.id.line3);
		llTop = (LinearLayout) view.findViewById(R.id.ll_top);
		viewpager = (ViewPager) view.findViewById(R.id.viewpager);
		
		llMenu1 = (RelativeLayout) view.findViewById(R.id.ll_menu1);
		llMenu2 = (RelativeLayout) view.findViewById(R.id.ll_menu2);
		llMenu3 = (RelativeLayout) view.findViewById(R.id.ll_menu3);
		llMenu1.setOnClickListener(listener);
		llMenu2.setOnClickListener(listener);
		llMenu3.setOnClickListener(listener);
		// The bar and all headers stay hidden until initFragment knows how many groups arrived;
		// text1 is preselected as the default tab.
		llTop.setVisibility(View.GONE);
		llMenu1.setVisibility(View.GONE);
		llMenu2.setVisibility(View.GONE);
		llMenu3.setVisibility(View.GONE);
		text1.setSelected(true);
	}
	
	View.OnClickListener listener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.ll_menu1:
				// Clicking the tab already shown returns at once; otherwise setCurrentItem moves
				// the pager, which fires onPageSelected, and that call redraws the header state.
				if(tabIndex == 0)return;
				tabIndex = 0;
				viewpager.setCurrentItem(tabIndex);
				break;
				
			case R.id.ll_menu2:
				if(tabIndex == 1)return;
				tabIndex = 1;
				viewpager.setCurrentItem(tabIndex);
				break;
				
			case R.id.ll_menu3:
				if(tabIndex == 2)return;
				tabIndex = 2;
				viewpager.setCurrentItem(tabIndex);
				break;
			}
		}
	};

	int tabIndex = 0;
	public void loadData()
	{
		// EntitiyList is set only after a response that holds at least one user, so a failed or
		// empty load leaves it null and the next call requests again.
		if(EntitiyList == null)
			getUserListByCountry();
	}
	
	ArrayList<ViewFragmentEntity> EntitiyList;
	/**
	 * 获取多个分组用户
	 */
	private void getUserListByCountry()
	{
		activity.showDialog("加载中...");
		List<WebParam> param = new ArrayList<WebParam>();
		// The network id comes from shared preferences and is sent with the user type as the two
		// request parameters.
		param.add(new WebParam("NetId", SharedPreUtil.read("NetID")));
		param.add(new WebParam("nUserType", nUserType));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS, "getUserListByCountry", param, new WebServiceCallBack()
        {
            public void webserviceCallSucess(String method, final String result)
            {
            	activity.dismissDialog();
				ArrayList<MyUser> attributeList1 = new ArrayList<MyUser>();
				ArrayList<MyUser> attributeList2 = new ArrayList<MyUser>();
				ArrayList<MyUser> attributeList3 = new ArrayList<MyUser>();
				try
				{
					Gson gson = new Gson();
					// importantList and nomalList are fetched before any parsing, so if either key
					// is missing no list gets filled; managerList is read later, so if only that
					// key is missing the first two lists are kept.
					JSONObject jsonObject = new JSONObject(result);
					JSONArray jsonArray1 = jsonObject.getJSONArray("importantList");
					JSONArray jsonArray2 = jsonObject.getJSONArray("nomalList");
					for (int i = 0; i < jsonArray1.length(); i++)
					{
						JSONObject object = jsonArray1.getJSONObject(i);
						MyUser point = gson.fromJson(object.toString(), MyUser.class);
						attributeList1.add(point);
					}
					for (int i = 0; i < jsonArray2.length(); i++)
					{
						JSONObject object = jsonArray2.getJSONObject(i);
						MyUser point = gson.fromJson(object.toString(), MyUser.class);
						attributeList2.add(point);
					}
					
					JSONArray jsonArray3 = jsonObject.getJSONArray("managerList");
					for (int i = 0; i < jsonArray3.length(); i++)
					{
						JSONObject object = jsonArray3.getJSONObject(i);
						MyUser point = gson.fromJson(object.toString(), MyUser.class);
						attributeList3.add(point);
					}
				}catch(JSONException e)	{e.printStackTrace();}
				
				// When all three lists are empty the method returns before building tabs and never
				// calls initFragment.
				if(attributeList1.size() + attributeList2.size() +attributeList3.size() == 0)return;
				
				EntitiyList = new ArrayList<MyUserManager1.ViewFragmentEntity>();
				// For type "3" the tab order is important, normal, manager; for other types any
				// entries in importantList are dropped. Example: type "3" with 0 important, 4
				// normal and 2 managers gives two entities, so the normal group sits at pager
				// position 0 and the managers at position 1.
				if(nUserType.equals("3"))
				{
					if(attributeList1.size() > 0)
					{
						// The entity index is the activity's group constant, not the tab position;
						// the fragment gets the same constant and list.
						ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexImport,"重点点", attributeList1);
						entity.userFragment = new MyUserFragment();
						entity.userFragment.setActivity(activity,activity.indexImport, attributeList1);
						EntitiyList.add(entity);
					}
					
					if(attributeList2.size() > 0)
					{
						ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexNomal,"普通点", attributeList2);
						entity.userFragment = new MyUserFragment();
						entity.userFragment.setActivity(activity,activity.indexNomal, attributeList2);
						EntitiyList.add(entity);
					}
					
					if(attributeList3.size() > 0)
					{
						ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexManager,"管理员", attributeList3);
						entity.userFragment = new MyUserFragment();
						entity.userFragment.setActivity(activity,activity.indexManager, attributeList3);
						EntitiyList.add(entity);
					}
				}else{
					if(attributeList2.size() > 0)
					{
						ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexNomal,"调查员", attributeList2);
						entity.userFragment = new MyUserFragment();
						entity.userFragment.setActivity(activity,activity.indexNomal, attributeList2);
						EntitiyList.add(entity);
					}
					
					if(attributeList3.size() > 0)
					{
						ViewFragmentEntity entity = new ViewFragmentEntity(activity.indexManager,"管理员", attributeList3);
						entity.userFragment = new MyUserFragment();
						entity.userFragment.setActivity(activity,activity.indexManager, attributeList3);
						EntitiyList.add(entity);
					}
				}
				
				initFragment();
            }

            public void webserviceCallFailed(String method, final String errorInfo)
            {
            	activity.makeToast("加载失败");
				activity.dismissDialog();
            }
        });
	}
	
	ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
	FragmentManager mFragmentManager;
	ViewPagerFragmentAdapter mViewPagerFragmentAdapter;
	private void initFragment()
	{
		llMenu1.setVisibility(View.GONE);
		llMenu2.setVisibility(View.GONE);
		llMenu3.setVisibility(View.GONE);
		// The tab bar appears only when there are two or more groups; a single group is shown in
		// the pager with no headers.
		if(EntitiyList.size() > 1)
			llTop.setVisibility(View.VISIBLE);
		else
			llTop.setVisibility(View.GONE);
		for (int i = 0; i < EntitiyList.size(); i++)
		{
			ViewFragmentEntity entity = EntitiyList.get(i);
			// Fragments are added in EntitiyList order, so pager page i holds entity i, which
			// updateUser relies on.
			mFragmentList.add(entity.userFragment);
			// Header slots exist for positions 0 to 2 only; the branches above add at most three
			// entities, so default is never reached.
			switch (i)
			{
			case 0:
				llMenu1.setVisibility(View.VISIBLE);
				text1.setText(entity.title);
				break;
				
			case 1:
				llMenu2.setVisibility(View.VISIBLE);
				text2.setText(entity.title);
				break;
				
			case 2:
				llMenu3.setVisibility(View.VISIBLE);
				text3.setText(entity.title);
				break;

			default:
				break;
			}
		}
		if(mFragmentList.size() > 0)
		{
			mFragmentManager = activity.getSupportFragmentManager();
			viewpager.addOnPageChangeListener(pageChangeListener);
			mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
	        viewpager.setAdapter(mViewPagerFragmentAdapter);
	        // tabIndex starts at 0, so the first group is shown unless a header was clicked
	        // earlier.
	        viewpager.setCurrentItem(tabIndex);
		}
	}
	
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
	{
		public void onPageSelected(int index)
		{
			// Swiping updates tabIndex too, keeping it in step with the visible page for the click
			// listener and updateUser.
			tabIndex = index;
			initTab();
		}

		public void onPageScrolled(int arg0, float arg1, int arg2)
		{
		}

		public void onPageScrollStateChanged(int index)
		{
		}
	};
	
	/**
	 * Marks the header at tabIndex as selected and shows only its underline; the other two are
	 * deselected and their underlines hidden.
	 */
	private void initTab()
	{
		text1.setSelected(tabIndex == 0);
		text2.setSelected(tabIndex == 1);
		text3.setSelected(tabIndex == 2);
		
		line1.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
		line2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
		line3.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
	}
	
	class ViewFragmentEntity
	{
		/**
		 * Left null by the constructor; the callback sets it right after creating each entity,
		 * before the entity is added to the list.
		 */
		MyUserFragment userFragment = null;
		String title;
		int index;
		ArrayList<MyUser> userList;
		ViewFragmentEntity(int index,String title,ArrayList<MyUser> userList)
		{
			this.title = title;
			this.index = index;
			this.userList = userList;
		}
	}

	/**
	 * 更新用户
	 */
	public void updateUser(int index,MyUser user)
	{
		// The entity is chosen by tabIndex, so the update goes to the fragment on screen, and
		// index is the fragment's own position value; this needs EntitiyList to be loaded first.
		ViewFragmentEntity entity = EntitiyList.get(tabIndex);
		entity.userFragment.updateUser(index, user);
	}
}
