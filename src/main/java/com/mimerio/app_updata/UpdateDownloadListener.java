package com.mimerio.app_updata;

public interface UpdateDownloadListener {

	/**
	 * 下载开始
	 */
	void onStarted();
	
	/**
	 * 进度回调
	 * 
	 * @param progress
	 *            当前进度
	 * @param downloadUrl
	 *            下载链接
	 */
	void onProgressChanged(int progress, String downloadUrl);
	
	/**
	 * 下载完成
	 * 
	 * @param completeSize
	 *            下载大小
	 * @param downloadUrl
	 *            下载链接
	 */
	void onFinished(float completeSize, String downloadUrl);
	
	/**
	 * 下载失败
	 */
	void onFailure();

}
