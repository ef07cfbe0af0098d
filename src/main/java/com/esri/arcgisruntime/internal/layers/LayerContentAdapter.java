/*
 * Exposes a core layer content object through the public LayerContent interface, passing
 * visibility, legend-flag, name and scale queries straight to it. Sublayer contents are wrapped on
 * first request and cached. Legend infos are fetched asynchronously, and the core result is
 * converted into a list of LegendInfo objects when the future completes.
 */
package com.esri.arcgisruntime.internal.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreFutureAdapter;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLayerContent;
import com.esri.arcgisruntime.internal.util.SimpleListenableList;
import com.esri.arcgisruntime.internal.util.LegendInfoConverter;
import com.esri.arcgisruntime.internal.util.CoreListenableList;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;

/**
 * Internal adapter for LayerContent
 */
public final class LayerContentAdapter implements LayerContent {

  private final CoreLayerContent mCoreLayerContent;

  /**
   * Stays null until the first call to getSubLayerContents, then holds the list that every later
   * call returns.
   */
  private ListenableList<LayerContent> mSublayerContentList;

  public LayerContentAdapter(LayerContent parent, CoreLayerContent coreLayerContent) {
    // Rejects a null core object at construction, since every other method calls into it.
    if (coreLayerContent == null) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "coreLayerContent"));
    }
    mCoreLayerContent = coreLayerContent;
  }

  @Override
  public boolean canChangeVisibility() {
    return mCoreLayerContent.canChangeVisibility();
  }

  @Override
  public boolean isVisible() {
    return mCoreLayerContent.isVisible();
  }

  @Override
  public void setVisible(boolean visible) {
    mCoreLayerContent.setVisible(visible);
  }

  @Override
  public boolean canShowInLegend() {
    return mCoreLayerContent.canShowInLegend();
  }

  @Override
  public void setCanShowInLegend(boolean canShowInLegend) {
    mCoreLayerContent.setCanShowInLegend(canShowInLegend);
  }

  @Override
  public String getName() {
    return mCoreLayerContent.getName();
  }

  @Override
  public ListenableList<LayerContent> getSubLayerContents() {
    if (mSublayerContentList == null) {
      CoreArrayObservable coreSublayers = mCoreLayerContent.getSublayerContents();
      // A null core array yields an empty plain list, so callers never receive null.
      if (coreSublayers == null) {
        mSublayerContentList = new SimpleListenableList<>();
      } else {
        // Wraps the core observable array rather than copying its elements once.
        mSublayerContentList = new CoreListenableList<>(null, coreSublayers);
      }
    }
    return mSublayerContentList;
  }

  @Override
  public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
    final ListenableFuture<List<LegendInfo>> returnedValueFuture = new CoreFutureAdapter<List<LegendInfo>>(
        mCoreLayerContent.fetchLegendInfos()) {
      @Override
      protected List<LegendInfo> convertResult(CoreElement result) {
        // Runs once the core fetch completes, turning the result element's array into LegendInfo
        // objects.
        return LegendInfoConverter.toLegendInfos(result.getArray());
      }
    };
    return returnedValueFuture;
  }

  @Override
  public boolean isVisibleAtScale(double scale) {
    return mCoreLayerContent.isVisibleAtScale(scale);
  }
}
