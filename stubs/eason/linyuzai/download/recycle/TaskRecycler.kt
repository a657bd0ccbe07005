// Stand-in for ELoad's task recycler (see eason/linyuzai/download/ELoad.kt): handed to
// onDownloadTaskRecycle when a task is let go.
package eason.linyuzai.download.recycle

class TaskRecycler
