package models

/** One picture in a list: its file path and a second string (a file Uri or the file name). */
data class ImageItem(val path: String, val name: String)
