/*
 * Lists the apps that can take a share, one row each. Each item pairs a resolved activity, which
 * supplies the icon and label, with a ready Intent that a tap on the row starts unchanged.
 */
package ccfilemanager.adapter

import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import com.eltetor.code.android.module.filemanager.databinding.LibFileShareRecyclerItemBinding
import com.eltetor.code.android.widget.common.util.CcBaseAdapter

/**
 * 可分享的应用: 图标和名称; 点击启动该应用的分享 Intent
 */
class FileShareAdapter(list: MutableList<Pair<ResolveInfo, Intent>>) :
    CcBaseAdapter<Pair<ResolveInfo, Intent>, LibFileShareRecyclerItemBinding>(list, LibFileShareRecyclerItemBinding::inflate) {

    override fun bind(binding: LibFileShareRecyclerItemBinding, item: Pair<ResolveInfo, Intent>) {
        val packageManager = binding.root.context.packageManager
        binding.shareIcon.setImageDrawable(item.first.loadIcon(packageManager))
        binding.shareName.text = item.first.loadLabel(packageManager)
    }

    override fun onItemClick(view: View, item: Pair<ResolveInfo, Intent>) {
        // Runs before the base adapter emits the row position.
        view.context.startActivity(item.second)
    }
}
