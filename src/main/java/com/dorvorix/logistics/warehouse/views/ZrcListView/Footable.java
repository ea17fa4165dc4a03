package com.dorvorix.logistics.warehouse.views.ZrcListView;

import android.graphics.Canvas;

/**
 * 底部布局
 */
public interface Footable
{
	/**
	 * 画底部内容
	 */
	boolean draw(Canvas canvas, int top, int left, int right, int bottom);

	/**
	 * 返回底部的高度
	 *
	 * @return 底部bar的高度
	 */
	int getHeight();
}
