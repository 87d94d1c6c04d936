/*
 * Links the upload presenter, which takes a file type, business type and item list, to its view,
 * which receives either the uploaded list or a failure message.
 */
package com.elbevio.cloudlearning.basewebview.aliyun

import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.cloudlearning.basewebview.bean.NativeUrlData

interface UploadContract {

    interface Presenter{
        fun upLoadAliYunThenUpload(fileType: String?, businessType: String?, sentenceList: List<NativeUrlData>)
    }

   interface View: BaseView {

       fun submitToJs(recordBeans: ArrayList<NativeUrlData>)

       fun uploadFailure(msg: String)

   }

}
