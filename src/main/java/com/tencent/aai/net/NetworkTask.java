/*
 * Runs one HTTP POST described by a RequestMessage on an executor thread through OkHttp, parses a
 * successful response into an AAIResult subtype, and reports each stage to an optional
 * NetworkStateListener. The task moves through NetworkTaskState values: WAITING at construction,
 * SENDING on the first attempt, then SUCCEED, FAILED, RETRY or CANCEL. Connection errors, null
 * responses and non-2xx codes go through handleOnRetry, which re-enters call() until the retry
 * budget is spent. The cancelled flag, the current Call and the Future are shared between the
 * executor thread and whichever thread calls cancel().
 */
package com.tencent.aai.net;

import com.tencent.aai.log.AAILogger;
import com.tencent.aai.model.AAIResult;
import com.tencent.aai.net.exception.NetworkException;
import com.tencent.aai.net.exception.NetworkExceptionType;
import com.tencent.aai.net.parser.ResponseParser;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网络任务，通过线程池执行网络请求
 */

public class NetworkTask<T extends AAIResult>implements Callable<T> {
    private final Logger logger = LoggerFactory.getLogger(NetworkTask.class);

    private Call call;
    private final OkHttpClient okHttpClient;
    /**
     * Set once by cancel() and never cleared, so a second cancel() returns false; call() reads it
     * to avoid retrying after an abort.
     */
    private boolean cancelled = false;
    private final RequestMessage requestMessage;
    private final ResponseParser<T> responseParser;
    private T result;
    /**
     * Holds the failure passed to handleOnFail so it outlives the attempt that raised it.
     */
    private NetworkException networkException;
    private int currentRetryTimes = 0;
    /**
     * Counts extra attempts only, so a request is sent at most three times: the first try plus two
     * retries.
     */
    private final int maxRetryTimes = 2;
    private final ExecutorService executorService;
    private Future<T> future;
    /**
     * Drives call(): only WAITING or RETRY lets a request go out, so a task that succeeded, failed
     * or was cancelled sends nothing more.
     */
    private NetworkTaskState taskState;
    private NetworkStateListener networkStateListener;

    public void setNetworkStateListener(NetworkStateListener networkStateListener) {
        this.networkStateListener = networkStateListener;
    }

    public NetworkTask(ExecutorService executorService, OkHttpClient okHttpClient, RequestMessage requestMessage,
                       ResponseParser<T> responseParser) {
        this.executorService = executorService;
        this.okHttpClient = okHttpClient;
        this.requestMessage = requestMessage;
        this.responseParser = responseParser;
        this.taskState = NetworkTaskState.WAITING;
    }

    /**
     * usage 提交网络请求
     *
     * @return T aaiResult
     * @throws NetworkException 网络异常
     */
    public T start() throws NetworkException {
        // The Future is kept so cancel() can interrupt the running thread; the method returns the
        // result field as it stands at submission time.
        future = executorService.submit(this);
        return result;
    }

    /**
     * usage 取消网络请求
     *
     * @return the cancel result
     */
    public boolean cancel() {
        if (cancelled) {
            AAILogger.warn(logger, "the network task has been cancelled before..");
            return false;
        }
        // Set before aborting the Call, so the IOException this raises inside call() is seen as a
        // cancel and not a retry.
        cancelled = true;

        // Aborts a request already in flight; call is null if execution has not reached newCall
        // yet.
        if (call != null) {
            call.cancel();
        }

        boolean cancelResult = false;
        if (future != null) {
            cancelResult = future.cancel(true);
        }
        // The listener hears onCancel even when no Future exists, with false as the outcome.
        handleOnCancel(cancelResult);

        if( future != null && future.isCancelled() ) {
            AAILogger.info(logger, "the network cancelled success..");
        } else {
            AAILogger.info(logger, "the network cancelled failed..");
        }

        return cancelResult;
    }

    private void handleOnSend() {
        this.taskState = NetworkTaskState.SENDING;
        if (networkStateListener != null) {
            networkStateListener.onSend(requestMessage);
        }
    }

    private void handleOnResponse(T result) {
        AAILogger.info(logger, "handle on response in network task.");
        this.taskState = NetworkTaskState.SUCCEED;
        if (networkStateListener != null) {
            networkStateListener.onResponse(requestMessage, result);
        }
    }

    private void handleOnRetry(NetworkException networkException) {
        AAILogger.debug(logger, "handle on retry. times = " + currentRetryTimes);
        if (taskState != NetworkTaskState.RETRY) {
            this.taskState = NetworkTaskState.RETRY;
        }
        // Example: the first failure finds currentRetryTimes 0, raises it to 1 and calls again;
        // the second raises it to 2; the third finds 2 >= 2 and ends in handleOnFail.
        if (currentRetryTimes >= maxRetryTimes || result != null) {
            handleOnFail(networkException);
        } else {
            currentRetryTimes += 1;
            if (networkStateListener != null) {
                networkStateListener.onRetry(requestMessage, currentRetryTimes);
            }
            // Runs the next attempt on the same thread; state is now RETRY, so call() skips
            // handleOnSend and the listener gets onSend only once.
            call();
        }
    }

    private void handleOnFail(NetworkException networkException) {
        this.taskState = NetworkTaskState.FAILED;
        if (networkStateListener != null) {
            networkStateListener.onFail(requestMessage, networkException);
        }
        this.networkException = networkException;
    }

    private void handleOnHttpFail(int code, String message) {
        this.taskState = NetworkTaskState.FAILED;
        if (networkStateListener != null) {
            networkStateListener.onHttpFail(requestMessage, code, message);
        }
    }

    private void handleOnCancel(boolean result) {
        this.taskState = NetworkTaskState.CANCEL;
        if (networkStateListener != null) {
            networkStateListener.onCancel(requestMessage, result);
        }
    }

    public NetworkTaskState getTaskState() {
        return taskState;
    }

    public RequestMessage getRequestMessage() {
        return requestMessage;
    }

    @Override
    public T call() {
        Response response = null;
        T result = null;
        // Any other state means the task already finished or is still sending, so the request is
        // not repeated.
        if (taskState == NetworkTaskState.WAITING || taskState == NetworkTaskState.RETRY) {
            if (taskState == NetworkTaskState.WAITING) {
                handleOnSend();
            }
            String url = requestMessage.buildServerUrl();
            AAILogger.info(logger, url);

            // Rebuilt on every attempt, so a retry sends the URL, headers and body that
            // RequestMessage gives at that moment.
            Headers headers = Headers.of(requestMessage.getHeaders());
            AAILogger.info(logger, headers.toString());
            RequestBody requestBody = requestMessage.getRequestBody();

            Request request = new Request.Builder().url(url).headers(headers).post(requestBody).build();
            AAILogger.debug(logger, "prepare send a http request.");

            try {
                call = okHttpClient.newCall(request);
                response = call.execute();

                // Treated like a connection failure so it draws on the same retry budget.
                if (response == null) {
                    AAILogger.warn(logger, "the server response is null.");
                    handleOnRetry(new NetworkException(NetworkExceptionType.SERVER_CONNECT_FAILED));
                    return null;
                }

                if (!response.isSuccessful()) {
                    AAILogger.error(logger,
                            "HTTP code is error, code=" + response.code() + ", message=" + response.message());
                    // The listener hears onHttpFail for every error code, before the retry
                    // decision, so it may get several calls for one task.
                    handleOnHttpFail(response.code(), response.message());
                    // After cancel() the error is not retried; control falls through and the task
                    // ends with a null result.
                    if (!cancelled) {
                        handleOnRetry(new NetworkException(response.code(), response.message()));
                        return null;
                    }

                }  else {
                    AAILogger.info(logger, "http response is success..");
                    try {
                        // A parse failure skips retries and fails the task at once, since the
                        // server did answer.
                        result = responseParser.parse(response);
                    } catch (NetworkException networkException) {
                        AAILogger.warn(logger, "transfer http response to aai result failed..");
                        handleOnFail(networkException);
                        return null;
                    }
                    handleOnResponse(result);
                }
            } catch (IOException ex) {
                // An exception raised by a cancel is dropped without retry; only a real connection
                // error is retried.
                if (!cancelled) {
                    ex.printStackTrace();
                    AAILogger.warn(logger, "task execute with exception, the network task is retry..");
                    handleOnRetry(new NetworkException(NetworkExceptionType.SERVER_CONNECT_FAILED));
                    return null;
                }
            }  finally {
                // Runs on every exit path, including the early returns, so each attempt frees its
                // response before any retry starts.
                if (response != null) {
                    if (response.body() != null) {
                        response.body().close(); // 需要关闭body，否则会有资源泄露
                    }
                    response.close();
                }
            }
        } else {
            AAILogger.info(logger, "the network task has been executed or is not retrying..");
            return null;
        }
        // Reached only after a parsed success or a cancelled attempt; failed and retried attempts
        // return null before this.
        this.result = result;
        return result;
    }

    /**
     * Each state carries a numeric code and a short label for logging or reporting.
     */
    enum NetworkTaskState {
        // 等待，正在发送，成功，取消，重试，失败
        WAITING(0, "waiting"),
        SENDING(1, "sending"),
        SUCCEED(2, "succeed"),
        CANCEL(3, "cancel"),
        RETRY(4, "retry"),
        FAILED(5, "failed");

        private final int code;

        private final String desc;

        NetworkTaskState(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
