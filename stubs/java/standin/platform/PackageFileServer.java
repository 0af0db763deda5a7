// Stand-in for the school platform (a server that commands other machines); see the class comment.
package standin.platform;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the school platform's file download (a host outside this project): serves the
 * update packages of a folder under /files/ on 127.0.0.1, for the app's downloader (Aria).
 * Aria reads the length from a response header spelled exactly "Content-Length" (and
 * "Content-Range"), which com.sun.net.httpserver cannot send (it writes "Content-length"), so this
 * part answers on its own port over plain sockets. GET and HEAD; "Range: bytes=a-[b]" gives 206.
 */
public class PackageFileServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private final ServerSocket socket;
    private final File dir;

    private PackageFileServer(File dir) throws IOException {
        this.dir = dir;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "package-files");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static PackageFileServer start(File dir) throws IOException {
        return new PackageFileServer(dir);
    }

    public String getAddress() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "package-file");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = readLine(in);
            String range = null;
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            OutputStream out = s.getOutputStream();
            String path = parts.length > 1 ? parts[1].split("\\?")[0] : "";
            File file = new File(dir, path.startsWith("/files/") ? path.substring(7) : "");
            if (!path.startsWith("/files/") || path.contains("..") || !file.isFile()) {
                out.write(("HTTP/1.1 404 Not Found\r\nContent-Type: text/plain\r\nContent-Length: 9\r\n"
                        + "Connection: close\r\n\r\nnot found").getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            long length = file.length();
            long from = 0;
            long to = length - 1;
            Matcher m = range == null ? null : RANGE.matcher(range);
            boolean partial = m != null && m.matches() && Long.parseLong(m.group(1)) < length;
            if (partial) {
                from = Long.parseLong(m.group(1));
                to = m.group(2).isEmpty() ? to : Math.min(to, Long.parseLong(m.group(2)));
            }
            StringBuilder head = new StringBuilder(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            head.append("Content-Type: application/vnd.android.package-archive\r\n");
            head.append("Accept-Ranges: bytes\r\n");
            if (partial) {
                head.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(length).append("\r\n");
            }
            head.append("Content-Length: ").append(to - from + 1).append("\r\nConnection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(parts[0])) {
                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                    raf.seek(from);
                    byte[] buffer = new byte[8192];
                    long left = to - from + 1;
                    while (left > 0) {
                        int read = raf.read(buffer, 0, (int) Math.min(buffer.length, left));
                        if (read < 0) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        left -= read;
                    }
                }
            }
            out.flush();
        } catch (IOException ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return c == -1 && line.length() == 0 ? null : line.toString();
    }
}
