/*
 * Shows the view model's post-installation fields, one row each, and picks the look by field type:
 * an editable text, a strip of pictures ending in a picker for a new one, or a list of documents
 * with an add button. Text edits are written straight back into the field object and reported to
 * the view model's edit checker. Work on pictures and documents is handed to the main listener.
 * Holders are reused across fields, so every bind first detaches the previous text watcher and
 * clears the item strip.
 */
package com.dorrodor.addaccesspoint.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointPostInstallationFieldDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel
import com.dorrodor.business.model.accesspoint.AccessPointPostInstallationField
import com.dorrodor.common.view.components.ImagePickerView

/**
 * The details filled in after installation, one row per field: a text to edit, the access
 * point's pictures (each can be deleted, and a new one taken) or its documents (each can be shown,
 * downloaded or deleted, and a new one added).
 */
class AccessPointPostInstallationFieldsAdapter(private val viewModel: AccessPointComponentsAndDetailsViewModel) :
    RecyclerView.Adapter<AccessPointPostInstallationFieldsAdapter.FieldViewHolder>() {

    /**
     * Implemented by the hosting screen; the same object also serves the image picker that takes a
     * new picture.
     */
    interface Listener : ImagePickerView.TakePictureListener, ImagePickerView.CanTakePictureListener {
        fun onAddNewDocument()
        fun deletePDF(document: InstallationDocumentDTO)
        fun onShowDocument(document: InstallationDocumentDTO)
        fun downloadPDF(document: InstallationDocumentDTO)
        fun onDeleteAccessPointPicture(imagePickerView: ImagePickerView)
    }

    private var mainListener: Listener? = null
    private var getParentFragment: (() -> Fragment)? = null

    fun setMainListener(listener: Listener?) {
        mainListener = listener
        notifyDataSetChanged()
    }

    /** The fragment whose child fragments (date pickers, dialogs) the rows open. */
    fun setGetParentFragment(getParentFragment: (() -> Fragment)?) {
        this.getParentFragment = getParentFragment
    }

    /**
     * Read from the view model on each access, so the row count follows its current list.
     */
    private val fields: List<AccessPointPostInstallationField>
        get() = viewModel.getFields()

    override fun getItemCount() = fields.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.access_point_post_installation_field_row, parent, false))

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) = holder.bind(fields[position])

    inner class FieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val label: TextView = view.findViewById<TextView>(R.id.text_view_field_label)!!
        private val value: EditText = view.findViewById<EditText>(R.id.edit_text_field_value)!!
        private val items: LinearLayout = view.findViewById<LinearLayout>(R.id.layout_field_items)!!
        private val add: Button = view.findViewById<Button>(R.id.button_field_add)!!
        private var watcher: TextWatcher? = null

        fun bind(field: AccessPointPostInstallationField) {
            label.text = field.name
            // The watcher from the previous bind is removed first, so changing the text for this
            // field cannot write into the field this holder showed before.
            value.removeTextChangedListener(watcher)
            // Picture and document rows from the last bind belonged to another field and are
            // dropped.
            items.removeAllViews()
            // Every type other than pictures or documents is shown as plain text.
            when (field.type) {
                AccessPointPostInstallationFieldDTO.Type.PICTURES -> bindPictures(field)
                AccessPointPostInstallationFieldDTO.Type.DOCUMENTS -> bindDocuments(field)
                else -> bindText(field)
            }
        }

        private fun bindText(field: AccessPointPostInstallationField) {
            value.visibility = View.VISIBLE
            add.visibility = View.GONE
            // The text is set before the new watcher is attached, so filling the box does not
            // count as an edit.
            value.setText(field.value?.toString() ?: "")
            value.isEnabled = field.editable
            watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every change writes the text back into the field object taken from the view
                    // model's list, then marks the details as edited.
                    field.value = s?.toString()
                    viewModel.didEditCheckerAccessPointDetails.onDidEdit()
                }
            }
            value.addTextChangedListener(watcher)
        }

        private fun bindPictures(field: AccessPointPostInstallationField) {
            // The value must be a list; any other value shows no pictures, and entries that are
            // not strings are skipped.
            value.visibility = View.GONE
            (field.value as? List<*>)?.filterIsInstance<String>()?.forEachIndexed { index, url ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.access_point_post_installation_picture_row, items, false)
                val picture: ImagePickerView = row.findViewById<ImagePickerView>(R.id.image_picker_picture)!!
                // The picker carries its index in the field's list, and the delete callback
                // receives that picker.
                picture.data = index
                picture.download(url)
                row.findViewById<ImageButton>(R.id.button_picture_delete)!!.setOnClickListener { mainListener?.onDeleteAccessPointPicture(picture) }
                items.addView(row)
            }
            // A fresh empty picker with no data is appended after the existing pictures on every
            // bind and is used to take a new one.
            val newPicture = ImagePickerView(itemView.context)
            newPicture.takePictureListener = mainListener
            newPicture.canTakePictureListener = mainListener
            items.addView(newPicture, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // New pictures come through that picker, so the add button stays hidden for this type.
            add.visibility = View.GONE
        }

        private fun bindDocuments(field: AccessPointPostInstallationField) {
            value.visibility = View.GONE
            (field.value as? List<*>)?.filterIsInstance<InstallationDocumentDTO>()?.forEach { document ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.document_item, items, false)
                row.findViewById<TextView>(R.id.text_view_document_title)!!.text = document.name
                row.findViewById<ImageButton>(R.id.button_document_download)!!.setOnClickListener { mainListener?.downloadPDF(document) }
                // A tap shows the document.
                row.setOnClickListener { mainListener?.onShowDocument(document) }
                // A long press asks the listener to delete the document; returning true consumes
                // the press so no tap follows it.
                row.setOnLongClickListener { mainListener?.deletePDF(document); true }
                items.addView(row)
            }
            // Only document fields show the add button, which asks the listener for a new
            // document.
            add.visibility = View.VISIBLE
            add.setOnClickListener { mainListener?.onAddNewDocument() }
        }
    }
}
