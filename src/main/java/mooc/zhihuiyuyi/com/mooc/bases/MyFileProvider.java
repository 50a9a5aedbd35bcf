/*
 * Subclasses FileProvider unchanged, giving it a class name of its own.
 */
package mooc.zhihuiyuyi.com.mooc.bases;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider
{
}
