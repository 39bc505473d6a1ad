/*
 * Runs a non-blocking NIO client that uploads a file to the AirServer over one TCP socket, driven
 * by a single selector loop in run(). Other threads hand it work through sendMessage, which stores
 * an UploadParams map and wakes the selector. The loop turns that map into a little-endian header
 * of up to three ints plus an optional payload, and writes the header before the payload on write
 * events. Each reply from the server is passed as two ints to FileUploadManager.ackReceived. A
 * failed connection is closed and reopened on a later pass, and a shared timer calls the manager
 * if a connect takes longer than selectTimeout; stop() ends the loop, after which the channel and
 * selector are closed.
 */
package aero.panasonic.inflight.crew.services.cmifileupload;

import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Most state is read and written only by run() and the methods it calls. The exceptions are
 * uploadParams, which is set through sendMessage, and running and the FileUpload's terminating
 * flag, which are set through stop(). The connect timer task also reads running, from the timer's
 * own thread.
 */
class FileUploadSocketThread implements Runnable
{
    /**
     * Assigned in the static block at the end of the class to the simple class name, and used as
     * the tag for every Log call.
     */
    private static final String TAG;

    /**
     * {@link FileUpload}.
     */
    private FileUpload fileUpload;
    /**
     * Flag identifies whether EOF is sent.
     */
    private boolean eofSent;
    /**
     * Flag identifies whether the server closed the connection.
     */
    private boolean eofReceived;
    /**
     * flag to identify the Thread is running or not.
     */
    private boolean running;
    /**
     * {@link SocketChannel}.
     */
    private SocketChannel channel;
    /**
     * {@link InetSocketAddress}.
     */
    private InetSocketAddress address;
    /**
     * {@link Selector}.
     */
    private Selector selector;
    /**
     * Timeout to connect with AirServer.
     */
    private TimerTask connectTimeout;
    /**
     * Runs the connect timeouts of every instance.
     */
    private static final Timer connectTimer = new Timer(true);
    /**
     * Hold the write buffer.
     */
    private ByteBuffer outputBuffer;
    /**
     * Hold the read buffer.
     */
    private ByteBuffer inputBuffer;
    /**
     * Ack buffer.
     */
    private ByteBuffer ackBuffer;
    /**
     * Buffer hold the header to be sent along with bytes.
     */
    private ByteBuffer outputHeader;
    /**
     * Timeout for select in milliseconds.
     */
    private int selectTimeout;
    /**
     * Host name of AirServer.
     */
    private static String hostName;
    /**
     * Queue to hold Pending buffers.
     */
    private ConcurrentLinkedQueue<ByteBuffer> pendingBuffers;
    /**
     * {@link UploadParams}.
     */
    private UploadParams uploadParams;
    /**
     * Flag to identify whether a command is in progress.
     */
    private boolean commandInProgress;
    /**
     * Flag to identify we are writing header or not.
     */
    private boolean writingHeader;
    /**
     * Flag to identify the connection got reset.
     */
    private boolean reconnect;

    /**
     * The constructor.
     *
     * @param upload An instance of {@link FileUpload}.
     */
    public FileUploadSocketThread(FileUpload upload)
    {
        // running must start true, or the loop in run() never runs and the connect timeout task
        // never acts.
        running = true;
        reconnect = false;
        pendingBuffers = new ConcurrentLinkedQueue<ByteBuffer>();
        eofSent = false;
        connectTimeout = null;
        // This one value bounds both each select() wait and the connect timeout that openChannel
        // schedules.
        selectTimeout = 30000;
        try
        {
            Log.v(TAG, "Creating Socket Thread Instance for: " + upload.getFileName());

            // hostName is static, so the last instance created sets it for every instance.
            // HostNameManager gives the IFE server's host[:HTTP port]; the upload socket takes its host.
            hostName = HostNameManager.getAirServerHostName().replaceFirst(":\\d+$", "");
            // If Selector.open throws, the error is only logged, and fileUpload is left unset as
            // well, since it is assigned after the selector.
            selector = Selector.open();
            fileUpload = upload;
        }
        catch (final IOException ioe)
        {
            Log.e(TAG, "IOException while opening a channel: " + ioe.getMessage());
        }
    }

    /**
     * The AirServer's upload port, 50774, unless the setting inflight.airserver.uploadport (system
     * property) names another one (a stand-in's).
     */
    static int uploadPort()
    {
        final String port = System.getProperty("inflight.airserver.uploadport");
        // An empty property value counts as a missing one. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException to the caller.
        return port == null || port.isEmpty() ? 50774 : Integer.parseInt(port);
    }

    @Override
    public void run()
    {
        Log.v(TAG, "Socket thread started: ");
        SelectionKey key = null;
        Set<SelectionKey> selectedKeys = null;
        Iterator<SelectionKey> entry = null;
        // The address is built here and again on each openChannel call, so the port property is
        // read again for each connect attempt.
        address = new InetSocketAddress(hostName, uploadPort());
        Log.v(TAG, "mAddress : " + address.toString());
        // Buffers are allocated when run starts, not in the constructor. outputHeader holds 12
        // bytes, exactly the three 4-byte ints that a PACKET_HEADER or EOF_PACKET_HEADER can put.
        ackBuffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
        outputHeader = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        // Nothing sets this buffer's byte order here; the order is set to little-endian just
        // before the two reply ints are read.
        inputBuffer = ByteBuffer.allocate(572);
        // A payload with more bytes than BUFFER_SIZE makes the put into this buffer throw
        // BufferOverflowException.
        outputBuffer = ByteBuffer.allocate(FileUploadManager.BUFFER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        channel = null;
        try
        {
            // If the first attempt fails, channel is null and the loop retries after the first
            // select returns.
            openChannel();
            while (running)
            {
                try
                {
                    // Blocks for up to selectTimeout ms, and returns earlier when a key is ready
                    // or sendMessage calls wakeup. A select failure clears running, so the loop
                    // exits into cleanup.
                    selector.select(selectTimeout);
                }
                catch (final IOException ioe)
                {
                    running = false;
                    continue;
                }
                // Each pass takes one of three cases. A missing channel is reopened, a connected
                // channel may start a pending command, and a channel that is neither connected nor
                // connecting is replaced.
                if (channel == null)
                {
                    openChannel();
                }
                else if ((channel != null) && channel.isConnected())
                {
                    Log.d(TAG, "mChannel.isConnected(): " + channel.isConnected());
                    // A command starts only after the previous one has finished and sendMessage
                    // has left a non-empty map. Entries are removed as they are read, so a fully
                    // consumed map is empty and is not started again.
                    if ((uploadParams != null) && (!uploadParams.isEmpty()) && !commandInProgress)
                    {
                        outputHeader.clear();
                        outputBuffer.clear();

                        Log.v(TAG, "Writing header : " + uploadParams.toString());
                        Log.v(TAG, "writeToBuffer() : " + uploadParams.get("message_type") + ", file: " + fileUpload.getFileName());

                        // The message_type entry picks the layout. Ints go in the order they are
                        // put, little-endian, and each one is added only when its key is present.
                        // For example, a PACKET_HEADER with sessionId, fileOffset and packetSize
                        // gives a 12-byte header, while a REQUEST_HEADER gives at most 8 bytes.
                        switch ((MessageType) uploadParams.remove("message_type"))
                        {
                            case PACKET_HEADER:
                                if (uploadParams.containsKey("sessionId"))
                                {
                                    Log.v(TAG, String.valueOf(uploadParams.get("sessionId")));
                                    // The (int) cast unboxes the map's value, so the value must be
                                    // an Integer; any other boxed type throws ClassCastException.
                                    outputHeader.putInt((int) uploadParams.remove("sessionId"));
                                }

                                if (uploadParams.containsKey("fileOffset"))
                                {
                                    Log.v(TAG, String.valueOf(uploadParams.get("fileOffset")));
                                    outputHeader.putInt((int) uploadParams.remove("fileOffset"));
                                }
                                if (uploadParams.containsKey("packetSize"))
                                {
                                    Log.v(TAG, String.valueOf(uploadParams.get("packetSize")));
                                    outputHeader.putInt((int) uploadParams.remove("packetSize"));
                                }
                                if (uploadParams.containsKey("payload"))
                                {
                                    // Copies the payload from its position to its limit, which
                                    // also advances the source buffer's position.
                                    outputBuffer.put((ByteBuffer) uploadParams.remove("payload"));
                                }
                                break;
                            case REQUEST_HEADER:
                                if (uploadParams.containsKey("sessionId"))
                                {
                                    Log.v(TAG, String.valueOf(uploadParams.get("sessionId")));
                                    outputHeader.putInt((int) uploadParams.remove("sessionId"));
                                }
                                if (uploadParams.containsKey("startPosition"))
                                {
                                    Log.v(TAG, String.valueOf(uploadParams.get("startPosition")));
                                    outputHeader.putInt((int) uploadParams.remove("startPosition"));
                                }
                                break;
                            case EOF_PACKET_HEADER:
                                if (uploadParams.containsKey("sessionId"))
                                {
                                    Log.v(TAG, String.valueOf(uploadParams.get("sessionId")));
                                    outputHeader.putInt((int) uploadParams.remove("sessionId"));
                                }

                                if (uploadParams.containsKey("startPosition"))
                                {
                                    Log.v(TAG, String.valueOf(uploadParams.get("startPosition")));
                                    outputHeader.putInt((int) uploadParams.remove("startPosition"));
                                }

                                if (uploadParams.containsKey("packetSize"))
                                {
                                    Log.v(TAG, String.valueOf(uploadParams.get("packetSize")));
                                    outputHeader.putInt((int) uploadParams.remove("packetSize"));
                                }
                                break;
                            // Any other message type puts nothing, so both buffers flip to zero
                            // length.
                            default:
                                break;
                        }
                        // Flipping makes the limit equal to the bytes put and the position zero,
                        // ready for channel.write. With no payload, outputBuffer then has nothing
                        // remaining.
                        outputHeader.flip();
                        if (outputBuffer != null)
                        {
                            outputBuffer.flip();
                        }
                        if (channel != null)
                        {
                            // Adding OP_WRITE makes a later select report the channel as writable,
                            // and the write branch below then sends the header first.
                            key = channel.keyFor(selector);
                            key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
                        }
                        // writingHeader sends the next write event to the header.
                        // commandInProgress keeps a new command from starting until both parts are
                        // written.
                        writingHeader = true;
                        commandInProgress = true;
                    }
                }
                else if ((channel != null) && !channel.isConnectionPending())
                {
                    Log.d(TAG, "mChannel.isConnectionPending(): " + channel.isConnectionPending());
                    // Reached when the channel exists but is neither connected nor connecting; a
                    // fresh channel is opened in its place.
                    openChannel();
                }
                selectedKeys = selector.selectedKeys();
                entry = selectedKeys.iterator();
                // Each key is handled by at most one branch per pass, checked in the order
                // connect, read, write. All three branches are skipped once the upload is
                // terminating.
                while (entry.hasNext())
                {
                    key = entry.next();
                    try
                    {
                        Log.v(TAG, "handleIO: " + key.isAcceptable() + ": " + key.isConnectable() + ": " + key.isReadable() + ": " + key.isWritable());

                        if (key.isConnectable() && (!fileUpload.isTerminating()))
                        {
                            try
                            {
                                // finishConnect returns false while the handshake is still under
                                // way, so OP_CONNECT stays set and a later select tries again. A
                                // refused connect throws instead, and the channel is closed with
                                // reconnect set.
                                if ((channel != null) && channel.finishConnect())
                                {
                                    onConnected(key);
                                    // OR-ing OP_WRITE after onConnected sets write interest even
                                    // when onConnected chose OP_READ because eofReceived was set.
                                    key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
                                    Log.d(TAG, "connected.");
                                }
                                else
                                {
                                    Log.d(TAG, "Not yet connected.");
                                }
                            }
                            catch (final IOException ioe)
                            {
                                Log.e(TAG, "onDisconnect..IOException: " + ioe.getMessage());
                                Log.e(TAG, "onDisconnect..!");
                                // reconnect makes the next onConnected call
                                // FileUploadManager.connectionReset.
                                reconnect = true;
                                closeChannel();
                            }
                            catch (final Exception ex)
                            {
                                Log.e(TAG, "onDisconnect..Exception: " + ex.getMessage());
                                Log.e(TAG, "onDisconnect..!");
                                reconnect = true;
                                closeChannel();
                            }
                        }
                        else if (key.isReadable() && (!fileUpload.isTerminating()))
                        {
                            Log.v(TAG, " Read Event received:");

                            // numBytes stays 0 unless the read runs; a value of -1 means the
                            // server closed its side.
                            int numBytes = 0;
                            Log.v(TAG, " Reached here 1");
                            try
                            {
                                Log.v(TAG, " Reached here 2");
                                if (channel != null)
                                {
                                    // Clearing lets each read fill from position zero. The two
                                    // getInt calls below need at least 8 bytes; a shorter read
                                    // makes getInt throw BufferUnderflowException, and the per-key
                                    // catch handles it.
                                    inputBuffer.clear();
                                    numBytes = channel.read(inputBuffer);
                                    Log.v(TAG, "Bytes read: " + String.valueOf(numBytes));
                                }
                            }
                            catch (final IOException ioe)
                            {
                                Log.v(TAG, "Disconnect 6: ");
                                Log.e(TAG, "onDisconnect..!");
                                reconnect = true;
                                closeChannel();
                            }

                            if (numBytes == -1)
                            {
                                // Remembered so that the next onConnected registers only read
                                // interest.
                                eofReceived = true;
                                Log.v(TAG, "Disconnect 7: ");
                                Log.e(TAG, "onDisconnect..!");
                                reconnect = true;
                                closeChannel();
                            }
                            else
                            {
                                // After a reply, interest swaps from read to write so the next
                                // command or the rest of the payload can go out.
                                key.interestOps(key.interestOps() & ~SelectionKey.OP_READ);
                                key.interestOps(key.interestOps() | SelectionKey.OP_WRITE);
                                Log.v(TAG, " Reached here 3");

                                inputBuffer.flip();
                                Log.v(TAG, " Reached here 4");
                                // inFrame is the same buffer as inputBuffer, so setting its order
                                // also sets the order for later reads.
                                final ByteBuffer inFrame = inputBuffer;
                                inFrame.order(ByteOrder.LITTLE_ENDIAN);
                                Log.v(TAG, "readFromServer():" + !eofSent);
                                // Two consecutive little-endian ints from the start of the reply
                                // are passed in that order. eofSent switches the reported type
                                // from UPLOAD_RESPONSE_MESSAGE to STATUS_MESSAGE.
                                if (!eofSent)
                                {
                                    FileUploadManager.getInstance().ackReceived(MessageType.UPLOAD_RESPONSE_MESSAGE, inFrame.getInt(), inFrame.getInt());
                                }
                                else
                                {
                                    FileUploadManager.getInstance().ackReceived(MessageType.STATUS_MESSAGE, inFrame.getInt(), inFrame.getInt());
                                }
                            }
                        }
                        else if (key.isWritable() && (!fileUpload.isTerminating()))
                        {
                            Log.v(TAG, "Write event received: Is command in progress: " + commandInProgress);
                            Log.v(TAG, "Bytes in mOutputHeader? : " + outputHeader.limit());
                            Log.v(TAG, "Is outputBuffer empty? : " + !outputBuffer.hasRemaining());
                            int numBytes = 0;
                            // With no command pending, a write event only swaps interest to read.
                            // The loop then waits for the server instead of waking again and again
                            // on a socket that is always writable.
                            if (!commandInProgress)
                            {
                                Log.v(TAG, "Write event received....1");
                                key.interestOps(key.interestOps() & ~SelectionKey.OP_WRITE);
                                key.interestOps(key.interestOps() | SelectionKey.OP_READ);
                            }
                            else if (writingHeader)
                            {
                                Log.v(TAG, "Write event received....2");
                                try
                                {
                                    if (channel != null)
                                    {
                                        // A non-blocking write may send only part of the header.
                                        numBytes = channel.write(outputHeader);
                                        Log.v(TAG, "Bytes written: " + String.valueOf(numBytes));
                                    }
                                }
                                catch (final Exception consumed)
                                {
                                    Log.v(TAG, "Got exception while writing: " + consumed.getMessage());
                                    Log.e(TAG, "onDisconnect..!");
                                    reconnect = true;
                                    closeChannel();
                                }

                                // A partial header leaves writingHeader true and moves on to the
                                // next key. The next writable event resumes from outputHeader's
                                // current position.
                                if (!outputHeader.hasRemaining())
                                {
                                    writingHeader = false;
                                }
                                else
                                {
                                    Log.v(TAG, "Write event received....3");
                                    continue;
                                }

                                // A command with no payload, such as a REQUEST_HEADER, ends here.
                                // Otherwise writingHeader is now false, and the payload goes out
                                // on the next writable event.
                                if (!outputBuffer.hasRemaining())
                                {
                                    Log.v(TAG, "Write event received....4");
                                    commandInProgress = false;
                                    continue;
                                }
                            }

                            else
                            {
                                if ((outputBuffer != null) && outputBuffer.hasRemaining())
                                {
                                    Log.v(TAG, "Write event received....5");
                                    outputBuffer.array();
                                    try
                                    {
                                        if (channel != null)
                                        {
                                            numBytes = channel.write(outputBuffer);
                                        }
                                        // A partial write leaves the rest for the next writable
                                        // event; OP_WRITE is still set, so that event will come.
                                        if (outputBuffer.hasRemaining())
                                        {
                                            continue;
                                        }
                                        // This runs once outputBuffer is drained. It asks the
                                        // manager for the next chunk, or marks EOF as sent once
                                        // nothing remains.
                                        if (fileUpload.isTerminating())
                                        {
                                            // Skipping ahead leaves commandInProgress true, so no
                                            // further command starts.
                                            continue;
                                        }
                                        if (FileUploadManager.getInstance().hasRemaining())
                                        {
                                            Log.v(TAG, "Write event received....6");
                                            FileUploadManager.getInstance().uploadFileContent();
                                        }
                                        else
                                        {
                                            Log.v(TAG, "Write event received....7");
                                            // eofSent is set before sendEof is called, so every
                                            // reply read after this point is reported as a
                                            // STATUS_MESSAGE.
                                            eofSent = true;
                                            FileUploadManager.getInstance().sendEof();
                                        }
                                    }
                                    catch (final IOException e)
                                    {
                                        Log.v(TAG, "IOException while writing: " + e.getMessage());
                                        Log.e(TAG, "onDisconnect..!");
                                        reconnect = true;
                                        closeChannel();
                                    }

                                    // Also reached after an IOException closed the channel. A
                                    // buffer that still holds bytes keeps the command open.
                                    if (outputBuffer.hasRemaining())
                                    {
                                        continue;
                                    }
                                    // Both flags go back to their idle values, so a later pass of
                                    // the outer loop can start the command that sendMessage left.
                                    writingHeader = true;
                                    commandInProgress = false;
                                }
                            }

                            // Logs 0 when this pass wrote nothing.
                            Log.v(TAG, "Bytes written: " + String.valueOf(numBytes));
                        }
                    }
                    catch (final Exception consumed)
                    {
                        // Any other exception from handling a key, such as using a key that
                        // closeChannel already cancelled, closes the channel and marks a
                        // reconnect.
                        Log.e(TAG, "onDisconnect..while getting Selector key set: " + consumed.getMessage());
                        Log.e(TAG, "onDisconnect..!");
                        reconnect = true;
                        closeChannel();
                    }
                }
                // A Selector never removes selected keys by itself. Without this clear, the same
                // keys would be handled again on the next pass.
                selectedKeys.clear();
            }
            Log.d(TAG, "File Upload client stopped.");
            // Runs once stop() or a select failure has cleared running.
            closeChannel();
            Log.v(TAG, "closeSelector() ");
            try
            {
                selector.close();
            }
            catch (final IOException ioe)
            {
                Log.e(TAG, "IOException while closing Selector: " + ioe.getMessage());
            }
        }
        catch (final Exception consumed)
        {
            // Catches exceptions from outside the per-key handler, including those thrown while a
            // command is built, and ends run() after logging.
            Log.e(TAG, ":" + consumed.getMessage());
        }
    }

    /**
     * Opens socket connection to AirServer .
     */
    private void openChannel()
    {
        try
        {
            Log.v(TAG, "Open  socket channel");

            // Any earlier timeout is cancelled before a new one is scheduled, so each connect
            // attempt gets its own selectTimeout window.
            if (connectTimeout != null)
            {
                connectTimeout.cancel();
                connectTimeout = null;
            }

            if (connectTimeout == null)
            {
                // The task runs on the daemon thread of the shared connectTimer, not on this
                // loop's thread.
                connectTimeout = new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        // A stopped thread's timeout must not end the upload that follows it.
                        if (running)
                        {
                            FileUploadManager.getInstance().beginNextUpload(-1);
                        }
                    }
                };
                // A connect not made within selectTimeout ms gives the upload up.
                connectTimer.schedule(connectTimeout, selectTimeout);
            }

            // Rebuilt on each attempt, because closeChannel clears address.
            address = new InetSocketAddress(hostName, uploadPort());
            // The channel comes from the selector's own provider so that it can be registered with
            // that selector.
            channel = selector.provider().openSocketChannel();
            // The channel must be non-blocking before register; register throws
            // IllegalBlockingModeException on a blocking channel.
            channel.configureBlocking(false);
            channel.socket().setKeepAlive(true);
            // With SO_LINGER off, close returns at once rather than waiting for unsent data.
            channel.socket().setSoLinger(false, 0);
            // OP_WRITE is registered along with OP_CONNECT. While connecting, the isConnectable
            // branch is checked first.
            channel.register(selector, SelectionKey.OP_CONNECT | SelectionKey.OP_WRITE);
            Log.v(TAG, "Channel connecting...1: ");
            // On a non-blocking channel, connect returns true only when the connection is made at
            // once. Otherwise finishConnect in the loop completes it.
            final boolean isImmediate = channel.connect(address);

            if (isImmediate)
            {
                Log.v(TAG, "Channel connecting...2");
                final SelectionKey key = channel.keyFor(selector);
                onConnected(key);
            }
            Log.v(TAG, "Channel opened");
        }
        catch (final Exception ex)
        {
            Log.d(TAG, "Channel open exception: " + ex);
            // A failure closes the partly opened channel and leaves it null, so the next loop pass
            // retries while the scheduled timeout keeps running.
            closeChannel();
        }
    }

    /**
     * Close Channel.
     */
    private void closeChannel()
    {
        Log.v(TAG, "closeChannel ");
        // A null channel returns at once, so the many error paths can call this method more than
        // once without harm.
        if (channel == null)
        {
            return;
        }
        try
        {
            // Closing a channel also cancels its key with the selector.
            channel.close();
        }
        catch (final Exception ex)
        {
            // ignored
        }
        // A null channel makes the next loop pass call openChannel.
        channel = null;
        address = null;
    }

    /**
     * Called once the connection to the AirServer is established.
     *
     * @param key The key.
     * @throws Exception Exception.
     */
    private void onConnected(SelectionKey key) throws Exception
    {
        // Cancelling the timeout stops it from calling beginNextUpload once the connection is up.
        if (connectTimeout != null)
        {
            connectTimeout.cancel();
            connectTimeout = null;
        }
        // A command can start on the new connection; outputHeader and outputBuffer are cleared
        // when that command begins.
        commandInProgress = false;
        // After the server has closed a connection, the new one waits for a reply rather than
        // writing.
        if (eofReceived)
        {
            key.interestOps(SelectionKey.OP_READ);
        }
        else
        {
            key.interestOps(SelectionKey.OP_WRITE);
        }
        ackBuffer.clear().limit(4);
        Log.v(TAG, "on Connect: " + reconnect);
        pendingBuffers.clear();
        // Only failure paths set reconnect, and nothing here clears it. So the first connect of an
        // instance skips connectionReset, while every connect after a failure calls it.
        if (reconnect)
        {
            FileUploadManager.getInstance().connectionReset();
        }
    }

    /**
     * The method places the params to be sent along with bytes to AirServer in {@param uploadParams}.
     *
     * @param uploadParams The params to be sent along with bytes.
     * @param msgType      The type of messgae.
     */
    public final void sendMessage(UploadParams uploadParams, MessageType msgType)
    {
        // msgType is only logged; the type that is used comes from the message_type entry in the
        // map.
        Log.v(TAG, uploadParams.toString() + " : " + msgType);
        try
        {
            // Replaces any map whose command has not yet started; only one pending message is held
            // at a time.
            this.uploadParams = uploadParams;
            // wakeup makes a blocked select return at once, so the loop sees the new params
            // without waiting up to selectTimeout ms.
            selector.wakeup();
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Stops the socket communication.
     */
    protected final synchronized void stop()
    {
        // Marking the FileUpload as terminating makes the key handlers skip all I/O at once.
        // Clearing running ends the loop after the current pass. The selector is not woken, so the
        // loop may stay in select for up to selectTimeout ms.
        fileUpload.setIsTerminating(true);
        running = false;
    }

    static
    {
        // Runs once, when the class is initialized, before any instance logs with TAG.
        TAG = FileUploadSocketThread.class.getSimpleName();
    }
}
