/*
 * Holds a PDF's URL, document id, optional input stream and legal-document flag, all defaulting to
 * empty, null or false.
 */
package com.dorrodor.firstsetup.viewmodel

import java.io.InputStream

/**
 * Generated equals compares the stream by reference, since InputStream does not override equals.
 */
data class PDFModel(
  val url: String = "",
  val idDocument: String = "",
  val inputStream: InputStream? = null,
  val legalDocumentCase: Boolean = false
)
