package com.android.farming.entity;

import android.app.Activity;

import com.android.farming.Activity.FarmersCollectionActivity;
import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.message.MessageActivity;
import com.android.farming.Activity.mine.ApplyExprertActivity;
import com.android.farming.Activity.mine.ApplyStoreActivity;
import com.android.farming.Activity.pesticidewast.NyBeiAnJiLuActivity;
import com.android.farming.Activity.pesticidewast.NyFeiQiWuActivity;
import com.android.farming.Activity.pesticidewast.PesticideWastRegisterActivity;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.Activity.system.InvitationActivity;
import com.android.farming.Activity.system.SettingActivity;
import com.android.farming.Activity.tablecollect.AddMechanicActivity;
import com.android.farming.Activity.tablecollect.AddVipMemberActivity;
import com.android.farming.Activity.tool.ToolActivity;
import com.android.farming.Activity.train.TrainSigninActivity;
import com.android.farming.Activity.user.MyCollectActivity;
import com.android.farming.R;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;

import java.util.ArrayList;

/**
 * Mine Page 上的功能菜单
 */

public class MineMenu {

    public String name;
    public int resIcon;
    public int messageCount;//消息个数
    public boolean hasUnRead;//是否有未读消息
    public boolean needLogin;
    public Class<?> clz;
    public boolean visible = true;
    public boolean hasBootomLine;//分割线,用于标识功能按钮有两排时,使用线分割界限

    public int type;


    /**
     * visible defaults to true in every constructor that does not set it.
     */
    public MineMenu() {
    }

    public MineMenu(String name, int resIcon) {
        this.name = name;
        this.resIcon = resIcon;
    }

    /**
     * needLogin stays false here.
     */
    public MineMenu(String name, int resIcon, Class<?> clz) {
        this.name = name;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public MineMenu(String name, int resIcon, Class<?> clz, boolean needLogin) {
        this.name = name;
        this.resIcon = resIcon;
        this.clz = clz;
        this.needLogin = needLogin;
    }

    /**
     * Only this constructor can set visible to false or turn hasBootomLine on.
     */
    public MineMenu(String name, int resIcon, Class<?> clz, boolean needLogin, boolean visible, boolean hasBootomLine) {
        this.name = name;
        this.resIcon = resIcon;
        this.clz = clz;
        this.needLogin = needLogin;
        this.visible = visible;
        this.hasBootomLine = hasBootomLine;
    }

    /**
     * Menus of the older Mine tab (fragment/main/MineFragment with WoDeAdapter). The badges follow
     * the same MessageUtil counters as the server-driven Mine tab (MineFragmentNew).
     */
    public ArrayList<MineMenu> getMenuList(Activity activity) {
        ArrayList<MineMenu> list = new ArrayList<>();
        MineMenu message = new MineMenu("我的消息", 0, MessageActivity.class, true);
        message.messageCount = MessageUtil.unReadReply + MessageUtil.unReadSuport;
        list.add(message);
        MineMenu expert = new MineMenu(activity.getString(R.string.apply_expert), 0, ApplyExprertActivity.class, true);
        expert.hasUnRead = MessageUtil.unReadapplyAxpert > 0;
        list.add(expert);
        MineMenu store = new MineMenu(activity.getString(R.string.apply_store), 0, ApplyStoreActivity.class, true);
        store.hasUnRead = MessageUtil.unReadApplyStore > 0;
        list.add(store);
        list.add(new MineMenu("我的收藏", 0, MyCollectActivity.class, true));
        MineMenu signIn = new MineMenu("培训签到", 0, TrainSigninActivity.class, true);
        signIn.messageCount = MessageUtil.signIn;
        list.add(signIn);
        list.add(new MineMenu("我的工具", 0, ToolActivity.class, false));
        list.add(new MineMenu("邀请好友", 0, InvitationActivity.class, true));
        list.add(new MineMenu("设置", 0, SettingActivity.class, false));
        return list;
    }

    /**
     * Information registration, as on InformationRegisterActivity; WoDeAdapter gives the two
     * AddMechanicActivity entries their tabType by name.
     */
    public ArrayList<MineMenu> getRegisterMenuList(Activity activity) {
        ArrayList<MineMenu> list = new ArrayList<>();
        list.add(new MineMenu(activity.getString(R.string.vipmenber), 0, AddVipMemberActivity.class, true));
        list.add(new MineMenu(activity.getString(R.string.village_caiji), 0, AddMechanicActivity.class, true));
        list.add(new MineMenu(activity.getString(R.string.mechanic_caiji), 0, AddMechanicActivity.class, true));
        list.add(new MineMenu(activity.getString(R.string.nongyao_daocha), 0, FarmersCollectionActivity.class, true));
        return list;
    }

    /**
     * Pesticide packaging recycling: the registration, the role hub (WoDeAdapter lets only an
     * approved recycling user in) and, for the administrator (user type Z), the review list.
     */
    public ArrayList<MineMenu> getFQWMenuList(Activity activity) {
        ArrayList<MineMenu> list = new ArrayList<>();
        MineMenu register = new MineMenu("回收备案", 0, PesticideWastRegisterActivity.class, true);
        register.messageCount = MessageUtil.unReadBeiAnBoHui;
        list.add(register);
        MineMenu hub = new MineMenu(activity.getString(R.string.nyfqw), 0, NyFeiQiWuActivity.class, true);
        hub.messageCount = MessageUtil.unReadZhuanYunJieShou + MessageUtil.unReadZhuanYunBoHui;
        list.add(hub);
        NyRecoveryUser recoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        if (recoveryUser != null && "Z".equals(recoveryUser.getUserType())) {
            MineMenu review = new MineMenu("申请列表", 0, NyBeiAnJiLuActivity.class, true);
            review.messageCount = MessageUtil.unReadBeiAnShenHe;
            list.add(review);
        }
        return list;
    }
}
