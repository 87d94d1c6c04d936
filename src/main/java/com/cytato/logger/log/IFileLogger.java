package com.cytato.logger.log;

/**
 * Where a LogManager writes its lines: a file in a folder, plain or encoded.
 */
public interface IFileLogger {
    void setEncrypt(boolean encrypt);

    void setFolder(String folder);

    void setLogFile(String fileName);

    void log(String line);

    void destroy();
}
