package com.zalrerex.cloudlivepublish.presenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Scales the chosen images when subscribed and emits the list once.
 */
class FileTransferPresenterImpl$3 implements ObservableOnSubscribe<List<String>> {
    private FileTransferPresenterImpl presenter;

    private List list;

    FileTransferPresenterImpl$3(FileTransferPresenterImpl presenter, List list){
        this.presenter=presenter;
        this.list=list;
    }
  public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
      List<String> files = FileTransferPresenterImpl.prepareImages(this.presenter, this.list);
      // Emits exactly once and never calls onComplete.
      e.onNext(files);
    }
}
