/*
 * Returns a File for the path once it is a directory, creating it with mkdirs; null for null or
 * blank paths, non-directories, or failed creation.
 */
package app.util;

import java.io.File;

public class FileUtils2 {


  public static File ensureDirectory(String path){
    File file;
    boolean isInvalidFile=(path == null||path.trim().length()==0);
    if(isInvalidFile){
      file=null;
      return null;
    }else{
      file=new File(path);
    }
    boolean ensure=false;
    if(file!=null){
      boolean exists = file.exists();
      boolean isDir= false;
      if(exists){
        isDir = file.isDirectory();
      }else{
        isDir = file.mkdirs();
      }
      ensure = isDir;
    }
    if(ensure){
      return file;
    }

    return null;
  }


}
