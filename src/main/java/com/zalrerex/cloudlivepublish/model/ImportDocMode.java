/*
 * Uploads one local file as an imported document and relays the upload manager's updates for that
 * file to one caller callback. importDoc builds a LocalDocInfoBean from the file and keeps it as
 * currentDoc. It then registers a new UploadObserver and starts the upload with the stored user's
 * auth token. cancelImport stops whichever document was started last. Every observer reads the
 * shared callback field through its owner, so a later import sends the updates of earlier ones to
 * the newer callback.
 */
package com.zalrerex.cloudlivepublish.model;

import com.zalrerex.cloudlivepublish.interfaces.IImportDoc;
import com.zalrerex.cloudlivepublish.interfaces.IUploadDoc;
import com.zalrerex.cloudlivepublish.model.bean.LocalDocInfoBean;
import com.zalrerex.cloudlivepublish.presenter.UploadLocalDocManager;

import java.io.File;

public class ImportDocMode extends BaseModel{
    private LocalDocInfoBean currentDoc;
    private IImportDoc.ImportDocCallback callback;

    /**
     * Does nothing until importDoc has run once; after that it targets only the most recent
     * document.
     */
    public void cancelImport(){
        if(currentDoc != null){
            UploadLocalDocManager.getInstance().stopUploadOrCover(currentDoc);
        }
    }

    public void importDoc(String docPath, IImportDoc.ImportDocCallback callback) {
        // Without an explicit folder, the upload goes to folder id "0".
        importDoc(docPath, "0", callback);
    }

    public void importDoc(String docPath, String folderid, IImportDoc.ImportDocCallback callback) {
        this.callback = callback;
        LocalDocInfoBean docInfoBean = new LocalDocInfoBean();
        File file = new File(docPath);
        docInfoBean.setIndex(0);
        docInfoBean.setName(file.getName());
        docInfoBean.setPath(file.getPath());
        docInfoBean.setSize(file.length());
        docInfoBean.setStatus(1);
        docInfoBean.setProgress(0);

        currentDoc = docInfoBean;
        // Each call adds another observer, and each observer filters updates by the path it was
        // built with.
        UploadObserver observer = new UploadObserver(docPath);
        UploadLocalDocManager.getInstance().addObserver(observer);
        UploadLocalDocManager.getInstance().startUpload(folderid, DataRepository.getUser().authtoken, currentDoc);
    }

    class UploadObserver implements IUploadDoc.IUploadObserver{
        private String path;
        private ImportDocMode owner = ImportDocMode.this;

        public UploadObserver(String docPath) {
            this.path = docPath;
        }

        @Override
        public void onUploadInfoChange(LocalDocInfoBean info) {
            // Only updates for this observer's own file pass. Status 5 and 6 end the import, and
            // any other status is forwarded as progress.
            if(!path.equals(info.getPath())){
                return;
            }
            if(owner.callback == null){
                return;
            }
            switch (info.getStatus()){
                case 5://failure
                    owner.callback.onImportFail();
                    break;
                case 6://success
                    owner.callback.onImportSuccess();
                    break;
                default:
                    owner.callback.onImportProgress(info.getProgress());
                    break;
            }
        }
    }
}
