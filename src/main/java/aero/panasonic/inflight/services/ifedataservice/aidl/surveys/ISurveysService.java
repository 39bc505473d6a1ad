/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys;
/**
 * Binder contract between a survey client and the service that hosts it: the nested Stub runs in
 * the service and unpacks calls, while Proxy runs in the client and packs them. Every method
 * except isCompatible carries an int callbackId, and every method may throw RemoteException when
 * the binder call fails.
 */
public interface ISurveysService extends android.os.IInterface
{
  /** Default implementation for ISurveysService. */
  public static class Default implements aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService
  {
    @Override public java.lang.String getNext(android.os.Bundle data, int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getPrevious(android.os.Bundle data, int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection getQuestions(android.os.Bundle data, int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public boolean isCompatible(int apiversion) throws android.os.RemoteException
    {
      // False by default, so a caller that falls back to this class treats any API version as
      // unsupported.
      return false;
    }
    @Override public java.lang.String isNextAvailable(android.os.Bundle data, int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String isPreviousAvailable(android.os.Bundle data, int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void registerSurveysCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback callback) throws android.os.RemoteException
    {
    }
    @Override public void saveAnswers(aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable surveyRequestParcelable, int callbackId) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String sendSurveyRequest(android.os.Bundle data, int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String sendSurveySummaryRequest(android.os.Bundle data, int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String submitSurvey(android.os.Bundle data, int callbackId) throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      // No binder backs this object, so it can't be passed across processes.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService
  {
    /**
     * Interface token that Proxy writes at the start of each request and that onTransact checks
     * with enforceInterface; both sides must use the same string or every call is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface, called in asInterface,
      // finds it when the client runs in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService interface,
     * generating a proxy if needed.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService asInterface(android.os.IBinder obj)
    {
      // A null binder, for example before the service is bound, gives a null interface instead of
      // a Proxy around nothing.
      if ((obj==null)) {
        return null;
      }
      // Same-process case: the Stub itself is returned, so calls run directly without any parcel
      // marshalling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService))) {
        return ((aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService)iin);
      }
      // Remote case: each call made through the returned Proxy is marshalled into a Parcel and
      // sent through obj.transact.
      return new aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the interface-name query by returning DESCRIPTOR, without the enforceInterface
        // check the other cases need.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        // Reads must mirror Proxy.getNext's writes exactly: token, a presence int, the Bundle when
        // that int is nonzero, then callbackId; reading in another order would misread every later
        // field.
        case TRANSACTION_getNext:
        {
          // Throws SecurityException when the parcel's token is not DESCRIPTOR, so a parcel meant
          // for a different interface is never unpacked.
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // Nullable-Parcelable convention: the sender writes 1 followed by the object, or just 0
          // for null, so a client passing a null Bundle arrives here as null.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          // If the implementation throws, the following lines are skipped, so no result is written
          // after the status header.
          java.lang.String _result = this.getNext(_arg0, _arg1);
          // The status header must come before the result, because the Proxy's readException reads
          // it first and only then reads the value.
          reply.writeNoException();
          // writeString accepts null, so a null result from the implementation reaches the caller
          // as null.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getPrevious:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.getPrevious(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getQuestions:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          // The one call whose result is a Parcelable rather than a String or boolean.
          aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection _result = this.getQuestions(_arg0, _arg1);
          reply.writeNoException();
          // Writes the same presence flag on the reply side: 1 and the collection, or 0 for a null
          // result, which Proxy.getQuestions checks before creating one.
          if ((_result!=null)) {
            reply.writeInt(1);
            // Marks the object as a return value for its writeToParcel; this flag is the only
            // difference from how arguments are written.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_isCompatible:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.isCompatible(_arg0);
          reply.writeNoException();
          // Booleans travel as ints: true becomes 1 and false becomes 0, and the proxy treats any
          // nonzero int as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_isNextAvailable:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.isNextAvailable(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isPreviousAvailable:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.isPreviousAvailable(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_registerSurveysCallback:
        {
          // Unlike the Bundle calls, callbackId comes first here and the callback binder second,
          // matching the order in which Proxy.registerSurveysCallback writes them.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback _arg1;
          // The client's callback arrives as a binder and is wrapped by
          // ISurveysCallback.Stub.asInterface, so the service gets a proxy that calls back into
          // the client; a null binder gives a null callback.
          _arg1 = aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback.Stub.asInterface(data.readStrongBinder());
          this.registerSurveysCallback(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_saveAnswers:
        {
          data.enforceInterface(descriptor);
          aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable _arg0;
          // Same presence convention as the Bundle calls, but the object is built by
          // SurveyRequestParcelable's own CREATOR.
          if ((0!=data.readInt())) {
            _arg0 = aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          // Void call: the reply holds only the no-exception header, which the proxy's
          // readException consumes.
          this.saveAnswers(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendSurveyRequest:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendSurveyRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_sendSurveySummaryRequest:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.sendSurveySummaryRequest(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_submitSurvey:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _result = this.submitSurvey(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder.onTransact, which answers the framework's own
          // transactions and otherwise returns false, the result the Proxy sees as an unhandled
          // call.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side of the contract. Each method takes two pooled parcels, writes the token and then
     * its arguments in the order the Stub reads them, and blocks in transact until the reply
     * arrives. It then reads the status and result and recycles both parcels in finally.
     */
    private static class Proxy implements aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService
    {
      /**
       * Binder of the remote Stub; every method sends its transaction through it.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the remote binder rather than this object, so handing the proxy on to another
        // process passes the service itself.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public java.lang.String getNext(android.os.Bundle data, int callbackId) throws android.os.RemoteException
      {
        // Both parcels come from the platform pool and are handed back in the finally block on
        // every path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          // Must be written first, because the Stub's enforceInterface checks it before reading
          // any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 then the Bundle, or 0 alone when it is null, so the Stub knows whether a
          // Bundle follows.
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          // Flags 0 make this a two-way call: the thread waits until the service has filled
          // _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getNext, _data, _reply, 0);
          // transact returns false when the remote side did not handle the code; in that case an
          // installed default implementation answers instead, and without one the code goes on to
          // read the reply.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getNext(data, callbackId);
          }
          // Rethrows on this side an exception the service wrote into the reply; on success it
          // consumes the no-exception header so the result can be read next.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          // Runs on every path, including the fallback return and a thrown exception, so neither
          // parcel leaks from the pool.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getPrevious(android.os.Bundle data, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          // Same packing as getNext; only the transaction code and the method called differ.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPrevious, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPrevious(data, callbackId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection getQuestions(android.os.Bundle data, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          // The getQuestions case in onTransact sends its result as a flag followed by the
          // collection, not as a string.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getQuestions, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getQuestions(data, callbackId);
          }
          _reply.readException();
          // A 0 flag means the service returned null, so no collection is created.
          if ((0!=_reply.readInt())) {
            _result = aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isCompatible(int apiversion) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The API version is the only argument, and no callbackId is sent.
          _data.writeInt(apiversion);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCompatible, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isCompatible(apiversion);
          }
          _reply.readException();
          // Any nonzero int is read as true, matching the 1/0 encoding in onTransact.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String isNextAvailable(android.os.Bundle data, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          // isNextAvailable and isPreviousAvailable both return String rather than boolean;
          // whatever text the service writes is returned unchanged.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isNextAvailable, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isNextAvailable(data, callbackId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String isPreviousAvailable(android.os.Bundle data, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isPreviousAvailable, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isPreviousAvailable(data, callbackId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerSurveysCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(callbackId);
          // The callback goes as its binder, so the service can call into this process; a null
          // callback is sent as a null binder.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSurveysCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // A void method can't return the fallback's result, so it calls the default and then
            // returns; finally still recycles the parcels.
            getDefaultImpl().registerSurveysCallback(callbackId, callback);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void saveAnswers(aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable surveyRequestParcelable, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((surveyRequestParcelable!=null)) {
            _data.writeInt(1);
            // Flags 0 mark the object as an argument, not a return value.
            surveyRequestParcelable.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_saveAnswers, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().saveAnswers(surveyRequestParcelable, callbackId);
            return;
          }
          // No result follows; only the status is checked, so a service-side exception still
          // reaches the caller.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String sendSurveyRequest(android.os.Bundle data, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          // sendSurveyRequest, sendSurveySummaryRequest and submitSurvey all use the same packing
          // as getNext; only the code tells them apart.
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendSurveyRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendSurveyRequest(data, callbackId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String sendSurveySummaryRequest(android.os.Bundle data, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendSurveySummaryRequest, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().sendSurveySummaryRequest(data, callbackId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String submitSurvey(android.os.Bundle data, int callbackId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(callbackId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_submitSurvey, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().submitSurvey(data, callbackId);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * One fallback shared by every Proxy of this interface in the process; it is written only by
       * setDefaultImpl and read through getDefaultImpl.
       */
      public static aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService sDefaultImpl;
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION upward in method order, ending with submitSurvey at
     * FIRST_CALL_TRANSACTION + 10. Client and service must number them alike, and adding a method
     * in the middle would shift every later code.
     */
    static final int TRANSACTION_getNext = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getPrevious = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getQuestions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isCompatible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_isNextAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_isPreviousAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_registerSurveysCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_saveAnswers = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_sendSurveyRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_sendSurveySummaryRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_submitSurvey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    /**
     * Sets the fallback only once: the first non-null impl is stored and true returned, while a
     * later call or a null impl returns false and leaves the stored one in place.
     */
    public static boolean setDefaultImpl(aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl succeeds; each proxy method checks it only when transact returns
     * false.
     */
    public static aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The Bundle argument may be null, since both sides encode its absence with a 0 flag.
   */
  public java.lang.String getNext(android.os.Bundle data, int callbackId) throws android.os.RemoteException;
  public java.lang.String getPrevious(android.os.Bundle data, int callbackId) throws android.os.RemoteException;
  public aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection getQuestions(android.os.Bundle data, int callbackId) throws android.os.RemoteException;
  /**
   * The only method without a callbackId; a Proxy whose call goes unhandled and that has Default
   * installed as the fallback gets false.
   */
  public boolean isCompatible(int apiversion) throws android.os.RemoteException;
  public java.lang.String isNextAvailable(android.os.Bundle data, int callbackId) throws android.os.RemoteException;
  public java.lang.String isPreviousAvailable(android.os.Bundle data, int callbackId) throws android.os.RemoteException;
  /**
   * The int given here is the same kind of callbackId that the other methods take.
   */
  public void registerSurveysCallback(int callbackId, aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback callback) throws android.os.RemoteException;
  public void saveAnswers(aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable surveyRequestParcelable, int callbackId) throws android.os.RemoteException;
  public java.lang.String sendSurveyRequest(android.os.Bundle data, int callbackId) throws android.os.RemoteException;
  public java.lang.String sendSurveySummaryRequest(android.os.Bundle data, int callbackId) throws android.os.RemoteException;
  public java.lang.String submitSurvey(android.os.Bundle data, int callbackId) throws android.os.RemoteException;
}
