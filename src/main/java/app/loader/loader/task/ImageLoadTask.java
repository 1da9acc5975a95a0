/*
 * Wraps a LoadTask as an image task by handing it to LoadTaskBase.
 */
package app.loader.loader.task;

public final class ImageLoadTask extends LoadTaskBase {

    public ImageLoadTask(LoadTask task) {
        super(task);
    }

}
