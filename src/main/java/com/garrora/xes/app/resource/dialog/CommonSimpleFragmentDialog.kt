/*
 * Shows a non-cancelable message dialog with two buttons, whose title, body and button text, color
 * and size come from setters. The setters only store values in fields, and onViewCreated later
 * applies each one to the inflated views, so calls made after the view exists do not change the
 * screen. A value of -1 or an empty string means unset and keeps the layout's value, except that
 * an empty title or content hides that view. Either button dismisses the dialog, then runs its
 * listener.
 */
package com.garrora.xes.app.resource.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.garrora.xes.app.resource.R

class CommonSimpleFragmentDialog :DialogFragment(){
    private lateinit var title:TextView
    private lateinit var content:TextView
    private lateinit var leftItem:TextView
    private lateinit var rightItem:TextView
    /**
     * -1 marks each size and color field as unset, and onViewCreated skips the matching setter
     * call for that value.
     */
    private var titleSize:Int = -1
    private var titleColor:Int  = -1
    private var titleText:String = ""

    private var contentSize:Int = -1
    private var contentColor:Int = -1
    private var contentText:String = ""

    private var leftItemText:String = ""
    private var leftItemClickListener:View.OnClickListener? = null
    private var leftItemColor:Int = -1
    private var leftItemSize:Int = -1

    private var rightItemText:String = ""
    private var rightItemClickListener:View.OnClickListener? = null
    private var rightItemColor:Int = -1
    private var rightItemSize:Int = -1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_simple_common_fragment_layout,container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog window is built, so the frameless theme applies
        // to it.
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.custom_dialog2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
        title = view.findViewById(R.id.tvTitle)
        content = view.findViewById(R.id.tvContent)
        leftItem = view.findViewById(R.id.tv_left_btn)
        rightItem = view.findViewById(R.id.tv_right_btn)
        // Dismisses first, then calls the stored listener with the button as its view. With no
        // listener set, a tap only closes the dialog.
        leftItem.setOnClickListener{
            dismiss()
            leftItemClickListener?.onClick(leftItem)
        }
        rightItem.setOnClickListener{
            dismiss()
            rightItemClickListener?.onClick(rightItem)
        }

        // An empty title takes the view out of the layout (GONE) instead of leaving a blank line.
        if (titleText.isNotEmpty()){
            title.text = titleText
            title.visibility = View.VISIBLE
        }else{
            title.visibility = View.GONE
        }
        if (titleSize != -1){
            // TextView reads this float as scaled pixels, so setTitleSize(18) gives 18sp.
            title.textSize = titleSize.toFloat()
        }
        if (titleColor != -1){
            title.setTextColor(titleColor)
        }
        if (contentText.isNotEmpty()){
            content.text = contentText
            content.visibility = View.VISIBLE
        }else{
            content.visibility = View.GONE
        }
        if (contentSize != -1){
            content.textSize = contentSize.toFloat()
        }
        if (contentColor != -1){
            content.setTextColor(contentColor)
        }
        // Unlike title and content, an empty button text keeps the layout's own label rather than
        // hiding the button.
        if (leftItemText.isNotEmpty()){
            leftItem.text = leftItemText
        }
        if (leftItemColor != -1){
            leftItem.setTextColor(leftItemColor)
        }
        if (leftItemSize != -1){
            leftItem.textSize = leftItemSize.toFloat()
        }
        if (rightItemText.isNotEmpty()){
            rightItem.text = rightItemText
        }
        if (rightItemColor != -1){
            rightItem.setTextColor(rightItemColor)
        }
        if (rightItemSize != -1){
            rightItem.textSize = rightItemSize.toFloat()
        }
    }

    fun setTitle(title:String){
        this.titleText = title
    }

    fun setTitleSize(size:Int){
        this.titleSize = size
    }

    fun setTitleColor(color:Int){
        this.titleColor = color
    }

    fun setContent(content:String){
        this.contentText = content
    }

    fun setContentSize(size:Int){
        this.contentSize = size
    }

    fun setContentColor(color:Int){
        this.contentColor = color
    }

    /**
     * Text and listener are stored together, and they only take effect if set before onViewCreated
     * runs.
     */
    fun setLeftItemText(text:String,listener:View.OnClickListener){
        this.leftItemText = text
        this.leftItemClickListener = listener
    }

    fun setLeftItemColor(color:Int){
        this.leftItemColor = color
    }

    fun setLeftItemSize(size:Int){
        this.leftItemSize = size
    }

    fun setRightItemText(text:String,listener:View.OnClickListener){
        this.rightItemText = text
        this.rightItemClickListener = listener
    }

    fun setRightItemColor(color:Int){
        this.rightItemColor = color
    }

    fun setRightItemSize(size:Int){
        this.rightItemSize = size
    }
}
