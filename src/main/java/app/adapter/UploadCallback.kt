package app.adapter

/** What a publication row reports when it is tapped: the item itself, its photos, or one of its files. */
interface UploadCallback {
    enum class Event { IMAGE, GALLERY, OTHER, EVENT }
}
