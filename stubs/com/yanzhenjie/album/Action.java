// Stands in for the Album library's Action: receives a picker's result.
package com.yanzhenjie.album;

public interface Action<T> {

    void onAction(T result);
}
