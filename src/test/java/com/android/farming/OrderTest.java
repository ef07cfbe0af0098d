/*
 * Walks a purchase from the goods detail screen through the order form to the payment screen,
 * building each screen from the intent the previous one started. The order form refuses an empty
 * address, then forwards the price as a string extra. Choosing a payment method and confirming
 * shows a not-yet-open toast, so no success toast appears and the payment screen stays open.
 */
package com.android.farming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.android.farming.Activity.CommodityDetailActivity;
import com.android.farming.Activity.OrderActivity;
import com.android.farming.Activity.PayActivity;
import com.android.farming.entity.Commodity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying a store's goods: the order form, then payment, which answers unpaid. */
public class OrderTest extends AppTestBase {

    @Test
    public void anOrderGoesToPaymentWhichAnswersUnpaid() {
        logIn();
        Commodity goods = new Commodity();
        goods.recordId = "c1";
        goods.commodityName = "吡虫啉";
        goods.commodityPrice = "12";
        // The detail screen gets both the store built by ServiceTest.organisation and the
        // Commodity extra. The price string "12" is what later appears as "¥ 12" on the order form
        // and as the price extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra("StoreOrginEntity", ServiceTest.organisation("s1", "2", "丰收农资店")).putExtra("Commodity", goods);
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.ll_buy).performClick();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(shownTexts(order).contains("¥ 12"));
        order.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastTexts().contains("请输入详细地址"));
        ((EditText) order.findViewById(R.id.tv_address)).setText("郫都区团结镇1号");
        // With the address now filled, this second submit passes the address check and starts
        // PayActivity, whose intent is read next.
        order.findViewById(R.id.btn_submit).performClick();

        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals("12", toPay.getStringExtra("price"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        pay.findViewById(R.id.ll_wei).performClick();
        pay.findViewById(R.id.btn_sure).performClick();
        assertTrue(toastTexts().contains("支付暂未开通，敬请期待!"));
        assertFalse(ShadowToast.showedToast("支付成功"));
        assertFalse(pay.isFinishing());
    }
}
