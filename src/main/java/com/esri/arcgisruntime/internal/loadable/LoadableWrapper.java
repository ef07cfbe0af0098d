package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.RunnableList;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatus;
import com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreLoadable;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.util.LoadStatusConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wrapper for the Loadable objects.
 */
public final class LoadableWrapper implements Loadable {

  private final Loadable mLoadable;

  private final CoreLoadable mCoreLoadable;

  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener;

  private final CoreLoadStatusChangedCallbackListener mCoreLoadStatusChangedCallbackListener;

  private final CoreDoneLoadingCallbackListener mCoreDoneLoadingCallbackListener;

  private final RunnableList mDoneLoadingRunners = new RunnableList();
  /**
   * It contains runnables which need to be executed when the load status of a Loadable changes.
   */
  private final List<LoadStatusChangedRunner> mLoadStatusChangedRunners;
  private ArcGISRuntimeException mLoadError;
  /**
   * Volatile because it is read on the callback that the core invokes when loading finishes.
   */
  private volatile Runnable mDoneLoadingListenerInternal;

  public LoadableWrapper(Loadable loadable, CoreLoadable coreChangeNotifier,
      CoreRequestRequiredCallbackListener coreRequestRequiredCallbackListener) {
    mLoadStatusChangedRunners = new CopyOnWriteArrayList<>();
    // The callbacks are built before the null check, but they are registered with the core only at
    // the end, after every field is assigned.
    mCoreLoadStatusChangedCallbackListener = new CoreLoadStatusChangedCallbackListener() {
      @Override
      public void loadStatusChanged(CoreLoadStatus coreLoadStatus) {
        LoadStatus loadStatus = LoadStatusConverter.toLoadStatus(coreLoadStatus);
        LoadStatusChangedEvent e = new LoadStatusChangedEvent(mLoadable, loadStatus);
        // The copy-on-write list lets runners be added or removed while an event is being
        // delivered. The event names mLoadable as its source, not this wrapper.
        for (LoadStatusChangedRunner runner : mLoadStatusChangedRunners) {
          runner.run(e);
        }
      }
    };
    mCoreDoneLoadingCallbackListener = new CoreDoneLoadingCallbackListener() {
      @Override
      public void doneLoading(CoreError coreError) {
        // The internal runnable always runs before the public done-loading listeners. The core
        // error handle is disposed even if one of them throws.
        try {
          if (mDoneLoadingListenerInternal != null) {
            mDoneLoadingListenerInternal.run();
          }
          mDoneLoadingRunners.runAll();
        } finally {
          if (coreError != null) {
            coreError.disposeHandle();
          }
        }
      }
    };
    if (coreChangeNotifier == null) {
      throw new IllegalArgumentException("coreLoadable argument must not be null");
    }
    mLoadable = loadable;
    mCoreLoadable = coreChangeNotifier;
    mCoreRequestRequiredCallbackListener = coreRequestRequiredCallbackListener;
    mCoreLoadable.setRequestRequiredCallbackListener(coreRequestRequiredCallbackListener);
    mCoreLoadable.setLoadStatusChangedCallbackListener(mCoreLoadStatusChangedCallbackListener);
    mCoreLoadable.setDoneLoadingCallbackListener(mCoreDoneLoadingCallbackListener);
  }

  /**
   * Gets the current [load status][LoadStatus] of an object. This will indicate that an object is
   * done loading or if the load failed.
   *
   * @return the [LoadStatus] of the object
   */
  @Override
  public LoadStatus getLoadStatus() {
    return LoadStatusConverter.toLoadStatus(mCoreLoadable.getLoadStatus());
  }

  /**
   * Get the error causing a 'failure to load' event during loading.
   *
   * @return Error causing the failure to load.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    // Created on the first call and cached until a retry after failure clears it.
    if (mLoadError == null) {
      mLoadError = ArcGISRuntimeException.createFromInternal(mCoreLoadable.getLoadError());
    }
    return mLoadError;
  }

  /**
   * Begins to load an object asynchronously.
   */
  @Override
  public void loadAsync() {
    mCoreLoadable.load();
  }

  /**
   * Starts loading an object again if the object failed to load. This is used to retry loading
   * after a failure.
   */
  @Override
  public void retryLoadAsync() {
    // clear the load error when retrying a failed load
    if (mCoreLoadable.getLoadStatus() == CoreLoadStatus.FAILEDTOLOAD) {
      mLoadError = null;
      mDoneLoadingRunners.reset();
    }
    mCoreLoadable.retryLoad();
  }

  /**
   * Cancels a load that is loading.
   */
  @Override
  public void cancelLoad() {
    mCoreLoadable.cancelLoad();
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mDoneLoadingRunners.add(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mDoneLoadingRunners.remove(runnable);
  }

  /**
   * Adds a listener for load status changed events.
   *
   * @param loadStatusChangedListener The listener to be added
   */
  @Override
  public void addLoadStatusChangedListener(
      LoadStatusChangedListener loadStatusChangedListener) {

    if (loadStatusChangedListener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    mLoadStatusChangedRunners.add(new DefaultLoadStatusChangedRunner(loadStatusChangedListener));
  }

  /**
   * Remove the specified listener from the object.
   *
   * @param loadStatusChangedListener The listener to be removed
   * @return True if listener is successfully removed, false otherwise.
   */
  @Override
  public boolean removeLoadStatusChangedListener(
      LoadStatusChangedListener loadStatusChangedListener) {
    if (loadStatusChangedListener == null) {
      return false;
    }
    boolean returnedValue = false;
    // Compares by identity and removes only the first matching runner. A listener added twice
    // needs two removals.
    for (LoadStatusChangedRunner runner : mLoadStatusChangedRunners) {
      if (runner.getListener() == loadStatusChangedListener) {
        returnedValue = mLoadStatusChangedRunners.remove(runner);
        break;
      }
    }
    return returnedValue;
  }

  /**
   * Sets an internal runnable that is executed when loading is done, before the done loading
   * listeners. Throws if one has already been set.
   *
   * @param doneLoadingRunnable Runnable executed when done loading
   */
  public void setDoneLoadingListenerInternal(Runnable doneLoadingRunnable) {
    // Null is always accepted and clears the runnable. A non-null runnable can only be set when
    // none is set, so replacing one means clearing it first.
    if ((doneLoadingRunnable != null) && (mDoneLoadingListenerInternal != null)) {
      throw new IllegalStateException("Internal done loading listener has already been set");
    }
    mDoneLoadingListenerInternal = doneLoadingRunnable;
  }
}
