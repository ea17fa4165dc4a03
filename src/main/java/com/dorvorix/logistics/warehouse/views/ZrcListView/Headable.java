package com.dorvorix.logistics.warehouse.views.ZrcListView;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 头部布局
 */
public interface Headable
{
	/**
	 * 成功
	 */
	public final static int STATE_REST = 0;
	/**
	 * 加载中
	 */
	public final static int STATE_LOADING = 1;
	/**
	 * 刷新完成
	 */
	public final static int STATE_SUCCESS = 2;
	/**
	 * 失败
	 */
	public final static int STATE_FAIL = 3;
	/**
	 * 下拉刷新
	 */
	public final static int STATE_PULL = 4;
	/**
	 * 释手刷新
	 */
	public final static int STATE_RELEASE = 5;

	/**
	 * 画头部内容
	 */
	boolean draw(Canvas canvas, int top, int left, int right, int bottom);

	/**
	 * 返回头部的高度
	 *
	 * @return 头部bar的高度
	 */
	int getHeight();

	/**
	 * 返回当前头部的状态
	 * REST = 0;LOADING = 1; FAIL = 3;RELEASE = 5;PULL = 4;SUCCESS = 2;
	 */
	int getState();

	/**
	 * 更改头部的状态
	 * REST:成功的字时，并恢复初始图片
	 ,PULL:下拉的字
	 ,RELEASE:释手的字
	 ,LOADING:加载的字
	 ,SUCCESS:成功的字
	 ,FAIL:失败的字
	 * 0:"下拉刷新"; 4:"下拉刷新"; 5:"释手刷新"; 1:"刷新中..."; 2:"刷新完成"; 3:"刷新失败";
	 */
	void stateChange(int state, String stateSTR);

	/**
	 * Unlike stateChange, this gets a Context and no text, so any message shown has to be built by
	 * the implementation from the state alone.
	 */
	void toastResultInOtherWay(Context context, int state);
}
