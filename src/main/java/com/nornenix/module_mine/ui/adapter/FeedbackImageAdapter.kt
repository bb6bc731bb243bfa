/*
 * Shows up to three picked feedback images plus a trailing add tile, and forwards add and delete
 * taps to a listener. The count, the view type and the bind step all derive from the list size:
 * while fewer than three images are held, the position equal to the list size becomes the add
 * tile. Images load from the path chosen by getRealImgPath.
 */
package com.nornenix.module_mine.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.nornenix.common.binding.onSingleClick
import com.nornenix.common.ext.getCompatColor
import com.nornenix.common.ext.invisible
import com.nornenix.common.ext.visible
import com.nornenix.module_mine.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia

class FeedbackImageAdapter(
    private var context:Context?=null,
    private var mOnItemClickListener: OnItemClickListener?=null
    ) :
    RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder>() {
    /**
     * Held by reference as passed to setList, and read on every count, type and bind call.
     */
    private var list: ArrayList<LocalMedia> = arrayListOf()

    interface OnItemClickListener {
        /**
         * 添加图片
         */
        fun onAddPicClick()

        /**
         * 删除图片
         */
        fun onDeletePicClick(position: Int)

    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddImg(position)) {
            TYPE_ADD_IMG
        } else {
            TYPE_PICTURE
        }
    }

    override fun getItemCount(): Int {
        // For example, two images give three positions with the add tile at position 2, and three
        // images give three positions with no add tile.
        return if (list.size < selectMax) {
            list.size + 1
        } else {
            list.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_feedback_image, parent, false)
        return ViewHolder(view)
    }

    /**
     * 最后一个位置是显示资源切换成添加图片的图标
     */
    private fun isShowAddImg(position: Int): Boolean {
        // True only for the one position past the last image, which exists only while the list is
        // below the limit.
        return position == list.size
    }

    /*
     * 获取真实路径
     * */
    fun getRealImgPath(media: LocalMedia): String {
        // A cut image that was not compressed uses the cut path, and any compressed image uses the
        // compressed path. Otherwise the real path is used, falling back to the plain path when it
        // is null.
        return if (media.isCut() && !media.isCompressed()) {
            media.cutPath
        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
            media.compressPath
        } else {
            media.realPath ?: media.path
        }
    }

    fun setList(list:ArrayList<LocalMedia>){
        // Only swaps the reference, so the rows change once the adapter is notified of the new
        // data.
        this.list=list
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == TYPE_ADD_IMG) {
            holder.feedbackImg?.setImageResource(R.drawable.add_img)
            holder.feedbackImg?.imageTintList = ColorStateList.valueOf(context?.getCompatColor(R.color.color_666666_333333)!!)
            holder.feedbackImg?.onSingleClick {
                mOnItemClickListener?.onAddPicClick()
            }
            holder.deleteImg?.invisible()
        } else {
            //删除图片
            holder.deleteImg?.setOnClickListener {
                // layoutPosition is read when the tap happens, so the reported index is the row's
                // current place, which for image rows is the image's index in the list.
                mOnItemClickListener?.onDeletePicClick(holder.layoutPosition)
            }
            holder.deleteImg?.visible()
            val options: RequestOptions = RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            val path = getRealImgPath(list[position])

            holder.feedbackImg?.let {
                Glide.with(holder.itemView.context)
                    .load(path)
                    .apply(options)
                    .into(it)
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var feedbackImg: ImageView? = null
        var deleteImg: ImageView? = null

        init {
            feedbackImg = itemView.findViewById(R.id.feedback_img)
            deleteImg = itemView.findViewById(R.id.delete_img)
        }
    }

    companion object {
        private const val TYPE_ADD_IMG: Int = 1

        private const val TYPE_PICTURE: Int = 2

        private const val selectMax: Int = 3
    }
}
