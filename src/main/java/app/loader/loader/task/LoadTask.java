/*
 * Holds one load request's inputs (url, path, key, timeout, retries, priority), its results
 * (bitmap, timings, message) and a lifecycle state, all as public mutable fields. Transition
 * methods set the state and query methods compare against it.
 */
package app.loader.loader.task;

import android.graphics.Bitmap;

import app.loader.listener.core.task.ReportStatus;
import app.loader.listener.core.LoadListener;

public final class LoadTask {

    public ReportStatus reportStatus;

    public String fileName;
    public String tag;
    public String key;
    public String url;
    public String path;

    public long timeout;
    public int retryCount;
    public int priority;

    public Bitmap bitmap;
    public long startTime;
    public long endTime;
    public String message;
    public String name;

    /**
     * 任务状态
     */
    public volatile LoadState state = LoadState.IDLE;

    /**
     * Kept apart from state: none of the transition methods read or change this flag.
     */
    public boolean cancelled = false;

    public String source;

    public LoadListener listener;

    public LoadTask() {

    }

    public final boolean isLoading() {
        return state == LoadState.LOADING;
    }

    public final LoadState getState() {
        return state;
    }

    public final boolean isFailed() {
        return state == LoadState.FAIL;
    }

    public final boolean isInstalled() {
        return state == LoadState.INSTALLED;
    }

    public final boolean isFinished() {
        return state == LoadState.FINISH;
    }

    public final boolean isPaused() {
        return state == LoadState.PAUSE;
    }

    public final boolean isIdle() {
        return state == LoadState.IDLE;
    }

    /**
     * Transitions assign without checking the current state, so fail() followed by finish() leaves
     * FINISH.
     */
    public final void startLoading() {
        state = LoadState.LOADING;
    }

    public final void markInstalled() {
        state = LoadState.INSTALLED;
    }

    public final void pause() {
        state = LoadState.PAUSE;
    }

    public final void stop() {
        state = LoadState.STOP;
    }

    public final void reset() {
        state = LoadState.IDLE;
    }

    public final void finish() {
        state = LoadState.FINISH;
    }

    public final void fail() {
        state = LoadState.FAIL;
    }

    // 任务状态枚举
    public enum LoadState {
        /**
         * State starts here, and reset() returns it here.
         */
        IDLE, // 空闲
        LOADING, // 正在加载
        PAUSE, // 暂停中
        /**
         * No isX query covers STOP, so only getState() reveals it.
         */
        STOP, // 关闭中
        FINISH, // 结束
        FAIL, // 失败
        INSTALLED,// 安装成功
    }
}
