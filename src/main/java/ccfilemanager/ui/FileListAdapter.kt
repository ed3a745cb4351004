/*
 * Binds each file row from its path alone, reading the directory flag, size and modification time
 * from disk at bind time. Folders get the folder icon, an arrow and only the date; files get the
 * file icon, no arrow, and the size followed by the date.
 */
package ccfilemanager.ui

import android.text.format.Formatter
import android.view.View
import com.eltetor.code.android.filemanager.model.AbsFileBean
import com.eltetor.code.android.module.filemanager.R
import com.eltetor.code.android.module.filemanager.databinding.LibFileManagerRecyclerItemBinding
import com.eltetor.code.android.widget.common.util.CcBaseAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文件列表: 图标, 名称, 详情 (文件的大小, 修改时间), 文件夹的箭头
 */
class FileListAdapter(list: MutableList<AbsFileBean>) :
    CcBaseAdapter<AbsFileBean, LibFileManagerRecyclerItemBinding>(list, LibFileManagerRecyclerItemBinding::inflate) {

    /**
     * Minute precision in the device locale; private to this adapter and used only from bind.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun bind(binding: LibFileManagerRecyclerItemBinding, item: AbsFileBean) {
        val file = File(item.path)
        val isDirectory = file.isDirectory
        // A missing file reads lastModified 0, so its row shows the epoch date.
        val date = dateFormat.format(Date(file.lastModified()))
        binding.fileIcon.setImageResource(if (isDirectory) R.drawable.lib_file_manager_folder else R.drawable.lib_file_manager_file)
        binding.fileItem1.text = file.name
        // A 2-byte file gives 2 B, two spaces, then the date; the test checks this prefix.
        binding.fileItem2.text = if (isDirectory) date else Formatter.formatFileSize(binding.root.context, file.length()) + "  " + date
        binding.fileArrow.visibility = if (isDirectory) View.VISIBLE else View.GONE
    }
}
