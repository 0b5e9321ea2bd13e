// Stand-in for the host's core, here only its logger.
package com.inet.pdfc;

public class PDFCCore
{
  public static final Logger LOGGER_CORE = new Logger();

  public static class Logger
  {
    public void error(Throwable th)
    {
      th.printStackTrace();
    }
  }
}
