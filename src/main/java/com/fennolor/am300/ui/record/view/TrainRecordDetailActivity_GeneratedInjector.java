/*
 * Declares the Dagger component method that injects dependencies into TrainRecordDetailActivity.
 */
package com.fennolor.am300.ui.record.view;

public interface TrainRecordDetailActivity_GeneratedInjector {
  void injectTrainRecordDetailActivity(TrainRecordDetailActivity trainRecordDetailActivity);
}
